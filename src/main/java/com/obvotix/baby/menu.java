/*
 * Main menu: a list of seven image-and-text entries built by CustomList, each opening one section
 * activity. Before the list is built, onCreate reads the "air" and "tur" counters from "saklaXML".
 * "air" decides between an interstitial ad, a splash ad or neither. "tur" decides whether a
 * one-time recommendation dialog appears.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Locale;

public class menu extends Activity{

	String[] web;
	ListView list;
	Intent i;
	static SharedPreferences ayarlar;
	SharedPreferences.Editor editci ;
	int tur=4;
	boolean rek;
    private StartAppAd startAppAd = new StartAppAd(this);
	int air=0;


		@Override
		protected void onCreate(Bundle savedInstanceState) {
			
			super.onCreate(savedInstanceState);
			
			setContentView(R.layout.menu);
			ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
			editci = ayarlar.edit();
			air = ayarlar.getInt("air", 0);
			// The default of 5 means a fresh install passes the dialog check on its first launch.
			tur = ayarlar.getInt("tur", 5);
			// Only air values 3 and 5 show the interstitial; values below 3 get the splash further
			// down, and any other value gets no ad from this method.
			if(air==3){
				StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
				startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
				startAppAd.showAd();
			}
			else if (air==5){
				StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
				startAppAd.loadAd(StartAppAd.AdMode.AUTOMATIC);
				startAppAd.showAd();
			}
			// Matches only 5, 10, 15 and 20; storing tur+1 right away means the same value never
			// shows the dialog twice, e.g. 5 becomes 6, which fails the modulo test on later
			// launches.
			if (tur%5 == 0 && tur < 21 && tur >2) {
				tur=tur+1;
				editci.putInt("tur", tur);
	             editci.commit();
				final AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setTitle(getString(R.string.tavsiye));
				builder.setMessage(getString(R.string.yeniuyg));

				builder.setPositiveButton(getString(R.string.gozat), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) { 

						// If no installed app can handle the store URI, the exception is ignored
						// and the dialog stays open.
						try 
						{ 
						i = new Intent(Intent.ACTION_VIEW); 
						i.setData(Uri.parse("market://details?id=com.example.babyapp")); 
						startActivity(i); 
						dialog.cancel();
						} 
						catch (Exception e) { 
						} 
						}
				});
				builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) { 
						i = new Intent(); 
				    	// Declining still leads somewhere: it opens rek with reklam 1, the same
				    	// extra menubilgi sends for its item 7.
				    	i.setClass(getApplicationContext(), rek.class);
	            		i.putExtra("reklam", 1);
				    	startActivity(i); 
						dialog.cancel();

						}
				});
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				public void onCancel(DialogInterface dialog) { 
						}
				});

				AlertDialog alert = builder.create();
				alert.show();
				

			}
			// Shows the splash ad over this activity.
			if(air < 3) {  
	      	    StartAppAd.showSplash(this, savedInstanceState,
	    	            new SplashConfig()
	    	                .setTheme(SplashConfig.Theme.DEEP_BLUE)
	    	                ); 
			}
			// The order of these drawables must match the order of strings in bakimlistm and the
			// positions handled in the switch below.
			Integer[] imgid={
					R.drawable.hafta,
					R.drawable.ay,
					R.drawable.uy,
					R.drawable.babycare,
					R.drawable.emens,
					R.drawable.gelis,
					R.drawable.asi,
	        };
			
			web = getResources().getStringArray(R.array.bakimlistm);
			
			CustomList adapter = new CustomList(menu.this, web, imgid);
			list=findViewById(R.id.listView1);
			list.setAdapter(adapter);
			
		       list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						switch (position) {		
						case 0:
							Intent a= new Intent();
							a.setClass(getApplicationContext(),haftam.class);
		    				startActivity(a);
		    				break;
		    				
						case 1:
							Intent c= new Intent();
							c.setClass(getApplicationContext(),bilgiler.class);
							startActivity(c);
							break;
							
						case 2:
							Intent d= new Intent();
							d.setClass(getApplicationContext(),uyku.class);
							startActivity(d);
							break;
						
						case 3:
							Intent e= new Intent();
							e.setClass(getApplicationContext(),beslen.class);
							startActivity(e);
							break;
							
						case 4:
							Intent f = new Intent();
							f.setClass(getApplicationContext(),emzirme.class);
							startActivity(f);
							break;
							
						case 5:
							Intent g= new Intent();
							g.setClass(getApplicationContext(),gelisim.class);
							startActivity(g);
							break;
							
						case 6:
							Intent h= new Intent();
				 			// Only a Turkish default locale opens asi; every other language opens
				 			// pers with sayfa 5, which pers treats as a fixed image page.
				 			if(Locale.getDefault().getLanguage().equals("tr")) {
				 				h.setClass(getApplicationContext(),asi.class);
				 			
				 			}
				 			else {
				 				h.setClass(getApplicationContext(),pers.class);
			    				h.putExtra("sayfa", 5);

				 			}
							startActivity(h);
							break;
							
							
						default:
							break;
						}
						
					}
				});
	}
	@Override
	public void onResume() {
	    super.onResume();
	    // Forwards the resume event to the ad object so it can handle ads it manages across
	    // activity resumes.
	    startAppAd.onResume();
	  
	}
	@Override
	 public void onBackPressed(){
			super.onBackPressed();
			finish();
	}
}
