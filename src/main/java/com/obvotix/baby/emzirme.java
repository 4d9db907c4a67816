/*
 * Times a feed on either breast, or a bottle feed, with a Chronometer and keeps a running log in
 * the "saklaXML" preferences. Each of the three buttons toggles. The first tap stores the start
 * time under "kronom" and sets "bol". The second tap stops the clock, turns the elapsed time into
 * minutes and seconds, puts a new line at the front of "beslenme" and adds the minutes to "emen".
 * Because the start is saved, onCreate can restore a timer that was still running when the screen
 * closed. The reset button clears the total and the log, then restarts the screen.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class emzirme extends Activity {
/**
 * basla is the start time in SystemClock.elapsedRealtime milliseconds, sure is the elapsed
 * milliseconds, and ilk is the saved start read back on launch.
 */
long basla,sure,ilk;
/**
 * All three buttons share i: it is 0 while no timer runs and 1 while one runs. boly records which
 * button started the timer (1 right, 2 left, 0 bottle).
 */
int i=0,boly,total,top;
TextView kayit;
String zmn,sat,sr;
private Chronometer kro;
SharedPreferences.Editor editim;
SharedPreferences ayarla;
boolean bol;
String beslenme,yaz,gelen;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.emzirme);
final Button btsol=findViewById(R.id.sol);
final Button btsag=findViewById(R.id.sag);
Button biber=findViewById(R.id.biberon);
Button sifir=findViewById(R.id.yenign);
final TextView tom=findViewById(R.id.toplam);
kayit=findViewById(R.id.satir);
// Both stamps are taken once here, so every entry written in this session carries the time the
// screen was opened.
SimpleDateFormat sdf = new SimpleDateFormat("dd/MM HH:mm");
SimpleDateFormat sfr = new SimpleDateFormat("HH:mm");
zmn=sdf.format(new Date());
sat=sfr.format(new Date());
kro=findViewById(R.id.chronometer1);
ayarla=getSharedPreferences("saklaXML", MODE_PRIVATE);
getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
ilk=ayarla.getLong("kronom", 0);
bol=ayarla.getBoolean("bol", false);
boly=ayarla.getInt("boly", 0);
total=ayarla.getInt("emen", 0);
	// resume a timer that was still running when the activity was left
	if (bol){
	// The base is on the elapsedRealtime clock, so the display keeps counting from the original
	// start as long as the device has not rebooted.
	kro.setBase(ilk);
	kro.start();
	kro.setTextSize(60);
	i++;
	if (boly==1){
		btsag.setText(getString(R.string.durdur));
	}else if (boly==2){btsol.setText(getString(R.string.durdur));}
	}
beslenme=ayarla.getString("beslenme", "");
kayit.setText(beslenme);
tom.setText(getString(R.string.top)+" "+total+" "+getString(R.string.topbes));

btsag.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		if (i>0){
		kro.stop();	
		i=0;
		// Example: 125000 ms gives say 125, dk 2 and sn 5, shown as "2:5" because the seconds are
		// not padded.
		sure=SystemClock.elapsedRealtime()-kro.getBase();
		int say=(int)sure/1000;
		int dk=say/60;
		int sn=say%60;
		sr=dk+":"+sn;
		yaz=getString(R.string.sag)+" \t "+sr+" \t "+getString(R.string.snys)+" \t "+zmn;
		btsag.setText(getString(R.string.sagi));
		kro.setTextSize(25);
		editim=ayarla.edit();
		// The total is reread from preferences so that it includes entries from earlier sessions;
		// leftover seconds are dropped, and only whole minutes are added.
		top=ayarla.getInt("emen", 0);
		beslenme=ayarla.getString("beslenme", "");
		// The new line is put before the existing log, so the newest entry comes first.
		kayit.setText(yaz+"\n"+beslenme);
		editim.putString("beslenme", yaz+"\n"+beslenme);
		editim.putString("sonbeslenme", sat+"  "+getString(R.string.surem)+sr);
		editim.putInt("emen",top+dk);
		editim.putInt("boly", 0);
		editim.putBoolean("bol",false );
		editim.commit();
			}
		else{
		basla=SystemClock.elapsedRealtime();
		kro.setBase(basla);
		kro.start();
		kro.setTextSize(60);
		editim=ayarla.edit();
		editim.putBoolean("bol", true);
		editim.putInt("boly", 1);
		// Saved so that onCreate can call setBase with the same start after the activity is
		// recreated.
		editim.putLong("kronom", basla);
		editim.commit();
		i++;
		btsag.setText(R.string.durdur);
			}
	}
});
btsol.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		if (i>0){
		kro.stop();	
		i=0;
		sure=SystemClock.elapsedRealtime()-kro.getBase();
		int say=(int)sure/1000;
		int dk=say/60;
		int sn=say%60;
		sr=dk+":"+sn;
		yaz=getString(R.string.sol)+" \t "+sr+" \t "+getString(R.string.snys)+" \t "+zmn;
		btsol.setText(getString(R.string.solu));
		kro.setTextSize(25);		
		editim=ayarla.edit();
		top=ayarla.getInt("emen", 0);
		beslenme=ayarla.getString("beslenme", "");
		kayit.setText(yaz+"\n"+beslenme);
		editim.putString("beslenme", yaz+"\n"+beslenme);
		editim.putInt("emen",top+dk);
		editim.putString("sonbeslenme", sat+"  "+getString(R.string.surem)+sr);
		editim.putInt("boly", 0);
		editim.putBoolean("bol", false);
		editim.commit();
		}else{
		basla=SystemClock.elapsedRealtime();
		kro.setBase(basla);
		kro.start();
		kro.setTextSize(60);
		editim=ayarla.edit();
		editim.putBoolean("bol", true);
		editim.putInt("boly", 2);
		editim.putLong("kronom", basla);
		editim.commit();
		i++;
		btsol.setText(R.string.durdur);				
			}
	}
});
biber.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		if (i>0){
		kro.stop();	
		i=0;
		sure=SystemClock.elapsedRealtime()-kro.getBase();
		int say=(int)sure/1000;
		final int dk=say/60;
		int sn=say%60;
		sr=dk+":"+sn;
		// The timer is stopped whatever the amount dialog ends with, so a later onCreate does not
		// resume it.
		editim=ayarla.edit();
		editim.putBoolean("bol", false);
		editim.commit();
		// The entry waits in this dialog until an amount is given. Choosing the negative button
		// writes nothing, so that feed is left out of both the log and the total.
		AlertDialog.Builder alert= new AlertDialog.Builder(emzirme.this);
		alert.setTitle(getString(R.string.miktr));
		alert.setMessage(getString(R.string.mikgir));
		final EditText input= new EditText(getApplicationContext());
		input.setTextColor(Color.RED);
		alert.setView(input);
		alert.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				gelen=input.getText().toString();
				// The amount text is used as typed, even when it is empty.
				yaz=getString(R.string.mamam)+sr+" \t "+getString(R.string.snys)+" \t "+zmn+" \t"+gelen+" ml.";
				editim=ayarla.edit();
				top=ayarla.getInt("emen", 0);
				editim.putInt("emen",top+dk);
				beslenme=ayarla.getString("beslenme", "");
				kayit.setText(yaz+"\n"+beslenme);
				editim.putString("sonbeslenme", sat+"  "+getString(R.string.surem)+sr);
				editim.putString("beslenme", yaz+"\n"+beslenme+" \t");
				editim.putBoolean("bol", false);
				editim.commit();
			}
		});	
		alert.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
		});
		alert.show();
		}else{
		basla=SystemClock.elapsedRealtime();
		kro.setBase(basla);
		kro.start();
		kro.setTextSize(60);	
		editim=ayarla.edit();
		editim.putBoolean("bol", true);
		// boly 0: no breast button shows stop when a reopened screen resumes this timer.
		editim.putInt("boly", 0);
		Toast.makeText(getBaseContext(), getString(R.string.biber), Toast.LENGTH_LONG).show();
		editim.putLong("kronom", basla);
		editim.commit();
		i++;
			}
	}
});
sifir.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		editim=ayarla.edit();
		editim.putInt("emen", 0);
	    editim.commit();
		tom.setText(getString(R.string.bugilk));
		// The log is cleared through the same editor and committed a second time.
		editim.putString("beslenme", "");
		editim.commit();
	    kro.setTextSize(25);
        kayit.setText("");
        // Restarting reruns onCreate; since "bol" is not touched here, a running timer is resumed
        // by the new screen.
        finish();
		startActivity(getIntent()); 
	}
});
}
}
