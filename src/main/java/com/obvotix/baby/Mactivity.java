package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main screen that acilis and sor open. Its three buttons lead to the dashboard (yenimenu), the
 * care list (menu) and the flashlight (fener).
 */
public class Mactivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mactivity);
	}

	public void onGunluk(View view) {
		startActivity(new Intent(this, yenimenu.class));
	}

	public void onBakim(View view) {
		startActivity(new Intent(this, menu.class));
	}

	public void onFener(View view) {
		startActivity(new Intent(this, fener.class));
	}
}
