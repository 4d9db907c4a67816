/*
 * Works out how many whole days have passed since a date and time stored in the "saklaXML"
 * preferences, saves that count as "gunusu" and shows it with a text chosen from a table of day
 * ranges. onCreate does all the work in order: ad SDK setup, reading the stored fields, the date
 * difference, storing the result, then filling the views and wiring a share button. The share text
 * carries the stored name and the day count. The rest of the method is one if-else chain that
 * picks a string resource for each range.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.sdk.adsbase.SDKAdPreferences;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Calendar;

public class haftam extends Activity {
	private StartAppAd startAppAd = new StartAppAd(this);

	int gun,gunu;
	int saat, dakikasu,ayu,yulu,saati;
	SharedPreferences ayarlar;
	SharedPreferences.Editor editim;
	String adu;
	
	TextView txc ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The SDK is initialised before setContentView, with fixed id strings and a female gender
		// ad preference.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", new SDKAdPreferences()
				.setGender(SDKAdPreferences.Gender.FEMALE));

		setContentView(R.layout.haftam);
		
		ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
		adu = ayarlar.getString("adi", " ");
		
		// When nothing was stored, the defaults are 12:12 on day 1 of month 1 in year 1. That
		// gives a very large day count, which lands in the last branch.
		saat = ayarlar.getInt("gecensaat", 12);
		dakikasu = ayarlar.getInt("gecendakika", 12);
		ayu = ayarlar.getInt("gecenay", 1);
		yulu = ayarlar.getInt("gecenyul", 1);
		gun = ayarlar.getInt("gecengun", 1);
		Calendar c = Calendar.getInstance();
		int month1 = c.get(Calendar.MONTH);
		int day1 = c.get(Calendar.DAY_OF_MONTH);
		int year1 = c.get(Calendar.YEAR);
		int hour = c.get(Calendar.HOUR_OF_DAY);
		int minute = c.get(Calendar.MINUTE);
		
		// Setting the fields from the same instance leaves its seconds and milliseconds unchanged,
		// so tarih2 is the current moment.
		c.set(year1, month1, day1,hour,minute);

		long tarih2 = c.getTimeInMillis();
		// a also starts from the current moment and keeps its seconds and milliseconds. Only year
		// through minute come from storage, so both times share the same sub-minute part.
		Calendar a = Calendar.getInstance();
		// Calendar months are zero-based, so the stored one-based "gecenay" is set one lower.
		a.set(yulu, ayu-1, gun,saat,dakikasu);
		long tarih1 = a.getTimeInMillis();

		// The millisecond difference is divided down to hours, and integer division truncates
		// toward zero. Example: a moment 10 days, 5 hours and 40 minutes ago gives 245 hours, and
		// 245/24 then gives 10 days.
		long difH = ((tarih2 - tarih1) / 60 / 1000 / 60);
		
		saati = (int) difH;
		
		// A stored moment in the future gives zero or a negative count, for example -30 hours
		// becomes -1 day.
		gunu = saati/24;
		

		editim = ayarlar.edit();
		editim.putInt("gunusu", gunu);
		editim.commit();
		TextView hafta =findViewById(R.id.haftaliktex);
		 txc =findViewById(R.id.txb);
		 

		 
		 Button pay = findViewById(R.id.paylas);
			pay.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Shares plain text built from the name, the day count and the app's store
					// page address through the system chooser titled "PAYLAS".
					Intent si = new Intent(Intent.ACTION_SEND);
					si.setType("text/plain");
					si.putExtra(Intent.EXTRA_TEXT,
							adu+" "+getString(R.string.gunol)+" "+gunu+" "+ getString(R.string.gunlukol)+"https://play.google.com/store/apps/details?id=com.obvotix.baby&hl=tr");
					startActivity(Intent.createChooser(si, "PAYLAS"));
				}
			});

			txc.setText(adu+" "+gunu+" "+getString(R.string.gunlukol)+"\n"+getString(R.string.bakalim));
		
		
		
		// Branches are tested in order and the first match wins. Up to 336 days they step in 7-day
		// bands, and negative counts fall in the first one. After that the bands are roughly a
		// month long, with 518 to 577 spanning 60 days and everything above 759 in the last. The
		// 29–36 and 36–42 bands overlap at 36, which goes to the earlier one, and no integer falls
		// through unmatched.
		if(gunu<8){hafta.setText(R.string.birhafta);}
		else if(gunu<15&&gunu>7){hafta.setText(getString(R.string.ikihafta));}
		else if(gunu<22&&gunu>14){hafta.setText(getString(R.string.uchafta));}
		else if(gunu<29&&gunu>21){hafta.setText(getString(R.string.dorthafta));}
		else if(gunu<37&&gunu>28){hafta.setText(getString(R.string.beshafta));}
		else if(gunu<43&&gunu>35){hafta.setText(getString(R.string.altihafta));}
		else if(gunu<50&&gunu>42){hafta.setText(getString(R.string.yedihafta));}
		else if(gunu<57&&gunu>49){hafta.setText(getString(R.string.sekizhafta));}
		else if(gunu<64&&gunu>56){hafta.setText(getString(R.string.dokuzhafta));}
		else if(gunu<71&&gunu>63){hafta.setText(getString(R.string.onhafta));}
		else if(gunu<78&&gunu>70){hafta.setText(getString(R.string.obirhafta));}
		else if(gunu<85&&gunu>77){hafta.setText(getString(R.string.oikihafta));}
		else if(gunu<92&&gunu>84){hafta.setText(getString(R.string.ouchafta));}
		else if(gunu<99&&gunu>91){hafta.setText(getString(R.string.odorthafta));}
		else if(gunu<106&&gunu>98){hafta.setText(getString(R.string.obeshafta));}
		else if(gunu<113&&gunu>105){hafta.setText(getString(R.string.oaltihafta));}
		else if(gunu<120&&gunu>112){hafta.setText(getString(R.string.oyedihafta));}
		else if(gunu<127&&gunu>119){hafta.setText(getString(R.string.osekizhafta));}
		else if(gunu<134&&gunu>126){hafta.setText(getString(R.string.odokuzhafta));}
		else if(gunu<141&&gunu>133){hafta.setText(getString(R.string.yhafta));}
		else if(gunu<148&&gunu>140){hafta.setText(getString(R.string.ybirhafta));}
		else if(gunu<155&&gunu>147){hafta.setText(getString(R.string.yikihafta));}
		else if(gunu<162&&gunu>154){hafta.setText(getString(R.string.yuchafta));}
		else if(gunu<169&&gunu>161){hafta.setText(getString(R.string.ydorthafta));}
		else if(gunu<176&&gunu>168){hafta.setText(getString(R.string.ybeshafta));}
		else if(gunu<183&&gunu>175){hafta.setText(getString(R.string.yaltihafta));}
		else if(gunu<190&&gunu>182){hafta.setText(getString(R.string.yyedihafta));}
		else if(gunu<197&&gunu>189){hafta.setText(getString(R.string.ysekizhafta));}
		else if(gunu<204&&gunu>196){hafta.setText(getString(R.string.ydokuzhafta));}
		else if(gunu<211&&gunu>203){hafta.setText(getString(R.string.othafta));}
		else if(gunu<218&&gunu>210){hafta.setText(getString(R.string.otbirhafta));}
		else if(gunu<225&&gunu>217){hafta.setText(getString(R.string.otikihafta));}
		else if(gunu<232&&gunu>224){hafta.setText(getString(R.string.otuchafta));}
		else if(gunu<239&&gunu>231){hafta.setText(getString(R.string.otdorthafta));}
		else if(gunu<246&&gunu>238){hafta.setText(getString(R.string.otbeshafta));}
		else if(gunu<253&&gunu>245){hafta.setText(getString(R.string.otaltihafta));}
		else if(gunu<260&&gunu>252){hafta.setText(getString(R.string.otyedihafta));}
		else if(gunu<267&&gunu>259){hafta.setText(getString(R.string.otsekizhafta));}
		else if(gunu<274&&gunu>266){hafta.setText(getString(R.string.otdokuzhafta));}
		else if(gunu<281&&gunu>273){hafta.setText(getString(R.string.khafta));}
		else if(gunu<288&&gunu>280){hafta.setText(getString(R.string.kbirhafta));}
		else if(gunu<295&&gunu>287){hafta.setText(getString(R.string.kikihafta));}
		else if(gunu<302&&gunu>294){hafta.setText(getString(R.string.kuchafta));}
		else if(gunu<309&&gunu>301){hafta.setText(getString(R.string.kdorthafta));}
		else if(gunu<316&&gunu>308){hafta.setText(getString(R.string.kbeshafta));}
		else if(gunu<323&&gunu>315){hafta.setText(getString(R.string.kaltihafta));}
		else if(gunu<330&&gunu>322){hafta.setText(getString(R.string.kyedihafta));}
		else if(gunu<337&&gunu>329){hafta.setText(getString(R.string.ksekizhafta));}
		else if(gunu<367&&gunu>336){hafta.setText(getString(R.string.onikih));}
		else if(gunu<397&&gunu>366){hafta.setText(getString(R.string.onuch));}
		else if(gunu<427&&gunu>396){hafta.setText(getString(R.string.ondorth));}
		else if(gunu<458&&gunu>426){hafta.setText(getString(R.string.onbesh));}
		else if(gunu<488&&gunu>457){hafta.setText(getString(R.string.onaltiay));}
		else if(gunu<518&&gunu>487){hafta.setText(getString(R.string.onyediay));}
		else if(gunu<578&&gunu>517){hafta.setText(getString(R.string.onsekizay));}
		else if(gunu<609&&gunu>577){hafta.setText(getString(R.string.ondokuzay));}
		else if(gunu<649&&gunu>608){hafta.setText(getString(R.string.yirmiay));}
		else if(gunu<670&&gunu>648){hafta.setText(getString(R.string.yirmibay));}
		else if(gunu<700&&gunu>669){hafta.setText(getString(R.string.yirmiiay));}
		else if(gunu<730&&gunu>699){hafta.setText(getString(R.string.yirmiuay));}
		else if(gunu<760&&gunu>729){hafta.setText(getString(R.string.yirmiday));}
		else if(gunu>759){hafta.setText(getString(R.string.yirmibesay));}
	}
	/**
	 * Only defers to the default behaviour, which finishes the activity.
	 */
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	}
}
