/*
 * Shows one of three promotional screens, chosen by the integer extra "reklam" in the launching
 * intent. Value 0 keeps the layout's default text and image. Value 1, or any other value, replaces
 * the button text, message, text size and image. In every case the button opens a store listing
 * through a market: URI and then closes this activity.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class rek extends Activity {

	int rek=0;
	ImageView im;
	SharedPreferences ayarlar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reklam);
		final Bundle ext=getIntent().getExtras();
		// getInt returns 0 when the key is absent, so a missing "reklam" selects the first branch.
		// The intent must still carry an extras bundle, because ext is used without a null check.
		rek=ext.getInt("reklam");
		 Button buser=findViewById(R.id.satin);
		  buser.setText(R.string.satin);
		  im=findViewById(R.id.imay);
		 TextView textte=findViewById(R.id.rek);
		 textte.setText(R.string.reklm);
		// Any value other than 0 or 1, for example 2 or -1, falls through to the final else
		// branch.
		if(rek==0){
			textte.setText(R.string.reklm);
			buser.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	          	    marketIntent.setData(Uri.parse("market://details?id="+"com.example.babyfree"));
	          	    
	          	    startActivity(marketIntent);
	          	  	// Calling finish() after startActivity removes this screen, so returning from
	          	  	// the store lands on whatever activity lies below it.
	          	  	finish();
				}
			});
		}else if(rek==1){
			buser.setText(getString(R.string.gozat));
			textte.setText(getString(R.string.yeniuygulama));
			textte.setTextSize(16);
			im.setImageResource(R.drawable.ayres);
			buser.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	          	    marketIntent.setData(Uri.parse("market://details?id="+"com.sample.babyfree"));
	          	    
	          	    startActivity(marketIntent);
	          	    finish();
				}
			});
			
			
		}else{
			
			buser.setText(getString(R.string.telin));
			textte.setText(getString(R.string.telsiz));
			textte.setTextSize(16);
			im.setImageResource(R.drawable.ana);
			buser.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
	          	    marketIntent.setData(Uri.parse("market://details?id="+"com.example.author.telsiz"));
	          	    
	          	    startActivity(marketIntent);
	          	    finish();
				}
			});
			
			
		}
			
	}
	

	
}
