/*
 * Acts as a hub screen. It first starts the StartApp SDK and its splash ad, then counts the whole
 * days since the app's first install using PackageManager. Past 46 days it shows a dialog whose
 * choices either close the activity or open a store listing and close. Otherwise it shows a toast
 * with the days left. In both cases it then wires four image buttons that start beslen, emzirme,
 * uyku and Mactivity, passing no extras.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.startapp.sdk.ads.splash.SplashConfig;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class sor extends Activity {
	SharedPreferences.Editor editci;
	SharedPreferences ayarlar;
	int uy;
	long d;
	String s;
	
	  /**
	   * Built as a field initializer with this activity as its context, so it exists before
	   * onCreate runs.
	   */
	  private StartAppAd startAppAd = new StartAppAd(this);
	  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
	// The splash is requested after SDK initialization and before setContentView inflates the hub
	// layout.
	StartAppAd.showSplash(this, savedInstanceState,
	          new SplashConfig()
	          .setTheme(SplashConfig.Theme.SKY));
	
	
		setContentView(R.layout.sor);
		ayarlar=getSharedPreferences("saklaXML",MODE_PRIVATE);
		PackageManager packageManager=getPackageManager();

	    
		// days since first install; the trial ends after 46 days
		try {
			d =packageManager.getPackageInfo(getPackageName(), 0).firstInstallTime;
			// toDays truncates, so 46.9 days counts as 46. If getPackageInfo throws, uy stays at
			// its default 0 and the else branch reports 46 days left.
			uy =(int)TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()-d);
			
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Day 46 still takes the else branch; the dialog appears from day 47 onward.
		if(uy>46){
			s="suresi doldu";
			AlertDialog.Builder  ad=new AlertDialog.Builder(this);
			ad.setTitle(getString(R.string.uzgun));
			ad.setMessage(getString(R.string.sureson));
			ad.setPositiveButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					finish();
				}
			
			});
			ad.setNegativeButton(getString(R.string.satin), new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
          	        marketIntent.setData(Uri.parse("market://details?id="+"com.example.babyfree"));
          	  	    
          	  	    startActivity(marketIntent);
          	  	finish();
				}
			});
			// Cancelling the dialog, by back key or outside touch, closes the activity just like
			// the positive button does.
			ad.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface arg0) {
					finish();
				}
			});
			ad.show();
			
		    
		    
		    
		} else
		{
			// For example, uy = 40 yields "6 " followed by the resource string; s is used only for
			// this toast.
			s=(46-uy)+" "+ getString(R.string.uysure);
			
			
			Toast.makeText(getApplicationContext(), s,Toast.LENGTH_SHORT).show();
			
		 
		}
	// These buttons are wired in both branches. In the expired case they sit behind the dialog,
	// which ends the activity whichever way it is closed.
	ImageButton bak=findViewById(R.id.bak);
	 ImageButton em=findViewById(R.id.em);
	 ImageButton ho=findViewById(R.id.haft);
	 ImageButton uyo=findViewById(R.id.uyo);
	 bak.setOnClickListener(new View.OnClickListener() {
	 	
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(getApplicationContext(), beslen.class);
			startActivity(intent);
		}
	});
	 em.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(getApplicationContext(), emzirme.class);
			startActivity(intent);
		}
	});
	 uyo.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(getApplicationContext(), uyku.class);
			startActivity(intent);
		}
	});
ho.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent=new Intent();
			intent.setClass(getApplicationContext(), Mactivity.class);
			startActivity(intent);
		}
	});
	}

	
}
