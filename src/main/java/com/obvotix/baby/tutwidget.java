package com.obvotix.baby;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;

/**
 * Home-screen widget whose only job is a button (bibo) that opens the sor menu.
 */
public class tutwidget extends AppWidgetProvider{
SharedPreferences ayarlar;
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		 final int N = appWidgetIds.length;
		 Log.i("ExampleWidget", "Updating widgets " + Arrays.asList(appWidgetIds));

         // Perform this loop procedure for each App Widget that belongs to this provider
         for (int i=0; i<N; i++) 
         {
        	 
             int appWidgetId = appWidgetIds[i];
             // Create an Intent to launch sor
             Intent intent = new Intent(context, sor.class);
             // Every widget uses the same intent and request code 0, so all instances share one
             // PendingIntent.
             PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

             // Get the layout for the App Widget and attach an on-click listener
             // to the button
             RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tutlistlay);
             views.setOnClickPendingIntent(R.id.bibo, pendingIntent);
             // Each widget id gets its own update call, but all of them receive identical views.
             appWidgetManager.updateAppWidget(appWidgetId, views);
            
         }
	}
	 
	
}
