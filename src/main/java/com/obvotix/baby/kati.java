/*
 * Shows one of three information pages, each a title plus an image, chosen by the int extra
 * "sayfa" with values 1, 2 or 3. The ad SDK is initialised before the layout is set.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

public class kati extends Activity {

	int page;
	ImageView iv;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences().setGender(SDKAdPreferences.Gender.FEMALE));
         
		setContentView(R.layout.kati);

		 iv = findViewById(R.id.ivtf);
		TextView baslik = findViewById(R.id.kati);

		Intent iz = getIntent();
		Bundle degis = iz.getExtras();
		// getInt returns 0 when the key is absent; 0 or any value outside 1–3 matches no branch
		// and leaves the layout's own title and image.
		page = degis.getInt("sayfa");
		if (page == 1) {
			baslik.setText(getString(R.string.tarif));
			iv.setImageResource(R.drawable.trf);
		}
		else if (page == 2) {
			baslik.setText(getString(R.string.emzir));
			iv.setImageResource(R.drawable.emz);
		}
		else if(page==3){
			baslik.setText(getString(R.string.besin));
			iv.setImageResource(R.drawable.kat);
		}
	}
	
}
