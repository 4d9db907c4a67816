/*
 * Times sleep sessions with a Chronometer and keeps a running log in "saklaXML". The first press
 * stores the start date, sets "buton" to true and saves the chronometer base as "krono". The
 * second press stops the timer, turns the duration into hours:minutes, prepends a log line to
 * "uyunan", adds the minutes to "uykusaat" and clears "buton". The counter i marks a running
 * session in this instance and is seeded from "buton" in onCreate, so an open session resumes when
 * the screen is reopened. uyu rereads the totals to refresh the summary, and the clear button
 * resets the total and the log.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

import java.text.SimpleDateFormat;
import java.util.Date;

public class uyku extends Activity {
	 TextView uyutex;
	public static MediaPlayer mp;
	public static int gelendk;
	SharedPreferences.Editor editci;
	AudioManager am;
	static SharedPreferences ayarlar;
	 private Chronometer kro;
	int i = 0,x=0;
	public static int ilkuyku;
	 long basladi,sure;
	 public static int gelen;
	 String geleni ;
	 String yaz, tarih, tarihi,uykusu;
	 String ilkuykusu;
	 static String ilkuykucu;
	 boolean btn,buton;
	Button btninni;
	long ilki;
	int m;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Locks the current orientation before super.onCreate, so rotating the device does not
		// recreate the activity mid-session.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", false);
		setContentView(R.layout.uyku);
		
			final Button btuyku=findViewById(R.id.uyudu);
			final	Button b=findViewById(R.id.siler);
			final TextView uykular=findViewById(R.id.uykular);
			ayarlar=getSharedPreferences("saklaXML",MODE_PRIVATE);
			uyutex=findViewById(R.id.ilkuyuma);
			kro=findViewById(R.id.chronometer1);
			am=(AudioManager) getSystemService(AUDIO_SERVICE);
			// "krono" holds an elapsedRealtime value counted from boot, so the resumed base only
			// matches the clock within the same boot.
			ilki=ayarlar.getLong("krono",0);
			buton=ayarlar.getBoolean("buton", false);
			// uyu needs ayarlar and uyutex assigned first, and it fills ilkuykucu, which the next
			// line displays.
			uyu();
		uykular.setText(ilkuykucu);
		// resume a sleep timer that was still running
		if(buton)
		{

			kro.setBase(ilki);
			kro.start();
			i++;
			btuyku.setText(getString(R.string.buyandi));
			
		}
		
		btuyku.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A positive i means a session is running, so this press ends it.
				if (i > 0) {
					kro.stop();
					i=0;
					sure=SystemClock.elapsedRealtime()-kro.getBase();
					// The cast applies to sure before dividing, so only durations below
					// Integer.MAX_VALUE ms (about 24.8 days) convert. Example: 5,430,000 ms → 90
					// min → sa 1, dkhir 30 → "1:30". Minutes are not zero-padded, so 65 min gives
					// "1:5".
					int ssihir=(int)sure/1000/60,dkhir;
					int sa=ssihir/60;				
					dkhir=ssihir%60;
			uykusu=sa+":"+dkhir;
				SimpleDateFormat format = new SimpleDateFormat("HH:mm");
				Date date= new Date();
				tarih =format.format(date);
					 geleni =ayarlar.getString("ilktarih", "");
					// The line joins the stored start date ("dd/MM HH:mm") with the end time
					// ("HH:mm") and the duration.
					yaz = geleni+" -- "+tarih+"\t"+" ~ "+"\t"+uykusu+getString(R.string.buguydu);
					 ilkuykusu =ayarlar.getString("uyunan", "");
					 // The new entry is prepended, so the log reads newest first.
					 String ekle=yaz+" \n"+ilkuykusu;
					 uykular.setText(ekle);
					 gelen = ayarlar.getInt("uykusaat", 0);
					editci=ayarlar.edit();

			// The total grows by whole minutes only; leftover seconds of each session are dropped.
			editci.putInt("uykusaat",ssihir+gelen);
			editci.putString("uyunan", yaz+" \n"+ilkuykusu);
			editci.putString("sonuykum", geleni+" - " +tarih);
			btuyku.setText(getString(R.string.buyudu));
			editci.putBoolean("buton", false);
				editci.commit();
				// Called after commit so the summary reflects the updated total.
				uyu();
	
				}
				else
				{
                    basladi =SystemClock.elapsedRealtime();
					// elapsedRealtime is the clock Chronometer measures against, so the base can
					// be stored and restored later.
					kro.setBase(basladi);
					kro.start();
					 SimpleDateFormat format = new SimpleDateFormat("dd/MM HH:mm");
					 Date date= new Date();
					 tarihi = format.format(date);
					 editci=ayarlar.edit();
					btn=true;
					editci.putString("ilktarih", tarihi);
					editci.putBoolean("buton", true);
					editci.putLong("krono",basladi);
					// commit writes synchronously, so the running state is on disk before another
					// press or a restart reads it.
					editci.commit();
					i++;
					btuyku.setText(getString(R.string.buyandi));					
				}
			}			
		});	
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					editci=ayarlar.edit();
					// Only the total and the log are reset; "buton" and "krono" are untouched, so
					// a running session keeps going.
					editci.putInt("uykusaat", 0);
					editci.putString("uyunan", "");
					editci.commit();
					
				uyutex.setText(getString(R.string.bugilkuy));
				uykular.setText("");
				
				}
				});
			}

	
	/**
	 * Splits the stored minute total into hours and minutes; for example, 150 becomes gelen 2,
	 * gelendk 30. It overwrites the static gelen, which the stop handler reads earlier for its own
	 * sum.
	 */
	public void uyu(){
		ilkuyku=ayarlar.getInt("uykusaat", 0);
		ilkuykucu=ayarlar.getString("uyunan","");
		gelen=ilkuyku/60;
		gelendk=ilkuyku%60;
			
		uyutex.setText(getResources().getString(R.string.top) +" "+gelen+" : "+gelendk +getResources().getString(R.string.buguydu));
	}

}
