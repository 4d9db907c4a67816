/*
 * Shows a baby-tracking dashboard and saves its entries in one private preferences file. onCreate
 * reads counters and saved entries from that file, optionally shows a one-time suggestion dialog,
 * loads a photo from external storage, and works out hours, days and 30-day months since a stored
 * start date. The dialog handlers let the user type a new value; each one updates its button's
 * text and commits the entry under its own key. onResume reruns onCreate, so every return to the
 * screen rebuilds it from the stored values. tarih fills the time string that the dialogs use as
 * input hints.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;
import java.util.Calendar;

public class yenimenu extends Activity {
	/**
	 * Every value on this screen comes from and goes back to this one preferences file; editim is
	 * the editor shared by onCreate and all dialog handlers, and each put is followed at once by
	 * commit, so each entry is written as soon as it is saved.
	 */
	SharedPreferences ayarlar ;
	SharedPreferences.Editor editim;
 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs on every pass through onCreate, so it also runs again on each resume.
		StartAppSDK.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID", true);
		setContentView(R.layout.yenimenu);
		 ayarlar= getSharedPreferences("saklaXML", MODE_PRIVATE);
			editim = ayarlar.edit();
			air=ayarlar.getInt("air", 0);
			tur=ayarlar.getInt("tur", 5);
		// Moves the stored counter one step around 0, 1, 2, 3 and back to 0; any stored value
		// outside 0 to 2 also resets to 0. The field air keeps the value read before this step.
		if(air==0){
			editim.putInt("air", 1);
			editim.commit();
		}else if(air==1){
			editim.putInt("air", 2);
			editim.commit();
		}else if(air==2){
			editim.putInt("air", 3);
			editim.commit();
		}else {
			editim.putInt("air", 0);
			editim.commit();
		}


					resmi=ayarlar.getString("resim", null);
					reklam=ayarlar.getInt("rek", 1);
					reskont=ayarlar.getBoolean("reskont", false);
			LinearLayout lino=findViewById(R.id.lino);
			LinearLayout linom=findViewById(R.id.linom);
		// With the default 5, this passes once, stores 6 and shows the dialog; this method only
		// ever adds one, so it does not reach another multiple of 5 through this code, and values
		// of 16 or more never pass.
		if(tur%5==0 && tur<16){
			tur++;  	editim.putInt("tur", tur);
			editim.commit();

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.tavsiye));
			builder.setMessage(getString(R.string.yeniuyg));

			// Opens the store listing through ACTION_VIEW; any exception, such as no app handling
			// that URI, is swallowed so the screen stays open.
			builder.setPositiveButton(getString(R.string.gozat), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			try{
			i= new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id="
			+ "com.example.babyfree"));            startActivity(i);
			dialog.cancel();
			}
			catch(Exception e)
			{}
			}
			});
			// Declining opens the rek activity with reklam set to 1.
			builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				i=new Intent();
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
			builder.show();

			}				
			// When the stored flag cins is true, the default backgrounds are replaced by the mvk
			// drawable and a blue bar color.
			if(ayarlar.getBoolean("cins",false)){
				lino.setBackgroundResource(R.drawable.mvk);
				linom.setBackgroundColor(Color.parseColor("#1569C7"));
			}
			
			 img=findViewById(R.id.rsm);
  
			try {
				String fullPath = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				// The photo is expected at babyinfo/baby.png under the external storage root.
				File storageDir = new File(fullPath + "/babyinfo");

				  imageDir = storageDir + "/" + "baby.png";
				   
		       File mybitFile = new File(imageDir);

		        // If the file is missing, imageDir is cleared to null and the bundled res drawable
		        // is shown instead.
		        if (mybitFile.exists()) {
		            Bitmap bit = BitmapFactory.decodeFile(imageDir);
		            img.setImageBitmap(bit);
		       
		            System.gc();}
		        else{  imageDir=null;
		        img.setImageResource(R.drawable.res);
		        
		        }
		        
			}catch (NullPointerException e) { }
			// A view holds only one click listener, so this one is replaced by the listener set
			// further down, and taps open ResimActivity with act 2, not 1.
			img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(yenimenu.this,ResimActivity.class);
				intent.putExtra("act", 1);
				startActivity(intent);
				finish();
				
			}
			});
			
			Button b=findViewById(R.id.button1);    
			b.setText(R.string.faydali);
			
			
			
			
			// Each read has a default, so a first run with an empty file still fills every button.
			adu=ayarlar.getString("adi", " ");
	
			 saat=ayarlar.getInt("gecensaat", 12);
			dakikasu=ayarlar.getInt("gecendakika", 12);
			 ayu=ayarlar.getInt("gecenay", 1);
			 yulu=ayarlar.getInt("gecenyul", 1);
			 gun=ayarlar.getInt("gecengun", 1);
			sonbeslen=ayarlar.getString("sonbeslenme", "00:00");
			sonuyku=ayarlar.getString("sonuykum", "00:00");
			boy=ayarlar.getString("boyum", "62 CM");
			kilo=ayarlar.getString("kilom", "3500 GR");
			bez=ayarlar.getString("bezin", "00:00");
			not=ayarlar.getString("notum", getString(R.string.not));
			ilaci=ayarlar.getString("ilac", " Amoklavin");
			sagliki=ayarlar.getString("saglik", getString(R.string.iyi));
			uyb=findViewById(R.id.Button02);
			besb=findViewById(R.id.Button03);
			kilob=findViewById(R.id.button3);
			boyb=findViewById(R.id.silo);
			notb=findViewById(R.id.button8);
			bezb=findViewById(R.id.Button9);
			sagob=findViewById(R.id.sago);
			ilacb=findViewById(R.id.ilac);
			// Each button shows a localized label plus the stored value; saved values already
			// start with a space added by the dialogs.
			besb.setText(getString(R.string.sonbes)+" \n"+sonbeslen);
			uyb.setText(getString(R.string.sonuyku)+" \n"+sonuyku);
			boyb.setText(getString(R.string.boy)+boy);
			kilob.setText(getString(R.string.kilo)+kilo);
			bezb.setText(getString(R.string.sonbez)+" \n "+bez);
			notb.setText(not);     		sagob.setText(getString(R.string.sagligi)+" \n "+sagliki);
			ilacb.setText(getString(R.string.ilaclar)+" \n "+ilaci);
			Calendar son=Calendar.getInstance();
		int simdiAy=son.get(Calendar.MONTH);

	int simdiGun=son.get(Calendar.DAY_OF_MONTH);
			// Both calendars keep the current seconds and milliseconds, so those cancel out when
			// gect is subtracted from sont.
			son.set(son.get(Calendar.YEAR), simdiAy, simdiGun,son.get(Calendar.HOUR_OF_DAY),son.get(Calendar.MINUTE));
			long sont=son.getTimeInMillis();
			Calendar gec=Calendar.getInstance();
			// Calendar months are zero-based, so the stored one-based "gecenay" is set one lower.
			gec.set(yulu, ayu-1, gun,saat,dakikasu);
			long gect=gec.getTimeInMillis();
			// hours elapsed since the stored date
			long bt=(sont-gect)/60/1000/60;
			// Example: a stored start 53 hours ago gives bt 53, gunu 2 and ayol 0; 65 days gives
			// ayol 2. Integer division truncates, and a start date in the future gives negative
			// values.
			saati=(int)bt;
				gunu=saati/24;
			int ayol=gunu/30;
			editim=ayarlar.edit();
			// The day count is saved under gunusu on every run of onCreate.
			editim.putInt("gunusu", gunu);
			editim.commit();
			txc=findViewById(R.id.textb);
			ad=findViewById(R.id.ad);
			sat=findViewById(R.id.txb);
			txc.setText(" "+adu+"  "+ayol+" "+getString(R.string.ayol));
			// The second line shows whole days and then the total hour count, not the hours left
			// over after the days.
			sat.setText(" "+gunu+" "+getString(R.string.gunlukol)+saati+" "+getString(R.string.saatol));
			img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(yenimenu.this,ResimActivity.class);
				intent.putExtra("act", 2);
				startActivity(intent);
				finish();
				
			}
			});
			// Must run before any dialog opens, since the hints read saatim and it stays null
			// until this call.
			tarih();		
			
 	} 
      int tur=5;
      /**
       * Current time as HH:MM, set by tarih and used in dialog hints.
       */
      String saatim;   
  int dakikasu;
    int ayu;
    int yulu;
    int gun;
 	  Intent i;	  
 	String resmi=null;
 	String adu;
 	int air=0;
 	String gunum;
 	Calendar c;
 	String bez;
 	int kp = 0;
 	String not;
 	String kilo;
 	TextView sat;
 	TextView txc;
 	String boy;
 	TextView ad;
 	int reklam = 1;
 	String sagliki;
 	String sonbeslen;
 	int gunu;
 	String imageDir;
 	String ilaci;
 	ImageView img;
 	Intent it;
 	Boolean reskont = false;
 	int year,month,day,hour,minute;
 	Button besb;
 	int saati;
 	Button uyb;
 	String sonuyku;
 	int saat;
 	Button sagob;
 	Button ilacb;
 	Button boyb;
 	Button bezb;
 	Button kilob;
 	Button notb;

 	/**
 	 * Every entry dialog below follows the same pattern: a red-text field with a gray hint, Save
 	 * writes the typed text to its button and preference key, and Cancel does nothing.
 	 */
 	public void onBez (View v){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.sonbez));
		builder.setMessage(getString(R.string.ekle));
		final EditText input = new EditText(getApplicationContext());
		input.setTextColor(Color.RED);
		
		input.setHintTextColor(Color.GRAY);
		input.setHint(saatim+" "+getString(R.string.cis));
		builder.setView(input);
		builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){
		@Override
		public void onClick(DialogInterface dialog, int which) {
		String src=input.getText().toString();
		bezb.setText(getString(R.string.sonbez)+"\n"+src);
		// The stored value starts with a space, so onCreate's prefix and the value stay separated
		// after a restart.
		editim.putString("bezin", " "+src);
		editim.commit();
		}
		});
		builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
		}
		});
		builder.show();
	}
 	/**
 	 * Saves the last sleep time under sonuykum.
 	 */
 	public void onUyku(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.sonuyku));
		builder.setMessage(getString(R.string.ekle));
		final EditText input = new EditText(getApplicationContext());
		input.setTextColor(Color.RED);

		input.setHintTextColor(Color.GRAY);
		input.setHint(saatim+" "+getString(R.string.buyudu));
		builder.setView(input);
		builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String src=input.getText().toString();
				uyb.setText(getString(R.string.sonuyku)+"\n"+src);
				editim.putString("sonuykum", " "+src);
				editim.commit();
			}
		});
		builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
			}
		});
		builder.show();
	}
 	/**
 	 * Saves the weight under kilom; its hint has no time prefix.
 	 */
 	public void onkilo(View v){
 		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
 		builder.setTitle(getString(R.string.kilo));
 		builder.setMessage(getString(R.string.ekle));
 		final EditText input = new EditText(getApplicationContext());
 		input.setTextColor(Color.RED);
 		
 	input.setHintTextColor(Color.GRAY);
 	input.setHint(getString(R.string.kilo));
builder.setView(input);  
 builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){  
 public void onClick(DialogInterface dialog, int which) {
 	String src=input.getText().toString();
 	kilob.setText(getString(R.string.kilo)+" "+src);
 	editim.putString("kilom", " "+src);	editim.commit();
 	}});  
 builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {  
 public void onClick(DialogInterface dialog, int id) {  
  }  
 });  
 builder.show();
 	
 	}
   	/**
   	 * Saves the height under boyum, the key onCreate reads for boyb.
   	 */
   	public void onGelis(View v){
 		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
 		builder.setTitle(getString(R.string.boy));
 		builder.setMessage(getString(R.string.ekle));
 		final EditText input = new EditText(getApplicationContext());
 		input.setTextColor(Color.RED);
 		
 	input.setHintTextColor(Color.GRAY);
 	input.setHint(getString(R.string.boy));
builder.setView(input);  
 builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){  
 public void onClick(DialogInterface dialog, int which) {
 	String src=input.getText().toString();
 	boyb.setText(getString(R.string.boy)+" "+src);
 	editim.putString("boyum", " "+src);	editim.commit();
 	}});  
 builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {  
 public void onClick(DialogInterface dialog, int id) {  
  }  
 });  
 builder.show();
 	
 	}
   	/**
   	 * Saves the medicine entry under ilac.
   	 */
   	public void onilac(View v){
 		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
 		builder.setTitle(getString(R.string.ilaclar));
 		builder.setMessage(getString(R.string.ekle));
 		final EditText input = new EditText(getApplicationContext());
 		input.setTextColor(Color.RED);
 		
 	input.setHintTextColor(Color.GRAY);
 	input.setHint(saatim+" "+getString(R.string.ilaclar));
builder.setView(input);  
 builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){  
 public void onClick(DialogInterface dialog, int which) {
 	String src=input.getText().toString();
 	ilacb.setText(getString(R.string.ilaclar)+"\n "+src);
 	editim.putString("ilac", " "+src);	editim.commit();
 	}});  
 builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {  
 public void onClick(DialogInterface dialog, int id) {  
  }  
 });  
 builder.show();
 	
 	}
   	/**
   	 * Saves the health entry under saglik.
   	 */
   	public void onsaglik(View v){
 		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
 		builder.setTitle(getString(R.string.sagligi));
 		builder.setMessage(getString(R.string.ekle));
 		final EditText input = new EditText(getApplicationContext());
 		input.setTextColor(Color.RED);
 		
 	input.setHintTextColor(Color.GRAY);
 	input.setHint(saatim+" "+getString(R.string.ates));
builder.setView(input);  
 builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){  
 public void onClick(DialogInterface dialog, int which) {
 	String src=input.getText().toString();
 	sagob.setText(getString(R.string.sagligi)+"\n "+src);
 	editim.putString("saglik", " "+src);	editim.commit();
 	}});  
 builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {  
 public void onClick(DialogInterface dialog, int id) {  
  }  
 });  
 builder.show();
 	
 	}
   	public void onNot(View v){
 		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
 		builder.setTitle(getString(R.string.not));
 		builder.setMessage(getString(R.string.ekle));
 		final EditText input = new EditText(getApplicationContext());
 		input.setTextColor(Color.RED);
 		
 	input.setHintTextColor(Color.GRAY);
 	input.setHint(saatim+" "+getString(R.string.banyap));
 builder.setView(input);  
 builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){  
 public void onClick(DialogInterface dialog, int which) {
 	String src=input.getText().toString();
 	notb.setText(getString(R.string.nota)+"\n"+src);
 	// Unlike the other dialogs, the note key stores the nota label plus the text, because onCreate
 	// shows notum on its own with no label.
 	editim.putString("notum", getString(R.string.nota)+" "+src);	editim.commit();
 	}});  
 builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {  
 public void onClick(DialogInterface dialog, int id) {  
  }  
 });  
 builder.show();
 	
 	}
 	/**
 	 * Saves the last feeding under sonbeslenme.
 	 */
 	public void onBeslen (View v){
 		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
 		builder.setTitle(getString(R.string.sonbes));
 		builder.setMessage(getString(R.string.ekle));
 		final EditText input = new EditText(getApplicationContext());
 		input.setTextColor(Color.RED);
 		input.setHintTextColor(Color.GRAY);
 		input.setHint(saatim+" "+getString(R.string.solgs));
builder.setView(input);  
 builder.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){  
 public void onClick(DialogInterface dialog, int which) {
 	String src=input.getText().toString();
 	besb.setText(getString(R.string.sonbes)+"\n "+src);
 	editim.putString("sonbeslenme", " "+src);	editim.commit();
 	}});  
 builder.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {  
 public void onClick(DialogInterface dialog, int id) {  
  }  
 });  
 builder.show();
 	
 	}
 	/**
 	 * Opens menubilgi without finishing this screen.
 	 */
 	public void onbilgiver(View v){
		it= new Intent(this, menubilgi.class);
		startActivity(it);
		
	}
 	/**
 	 * Reads the current time once and stores padded strings; gunum holds day and one-based month
 	 * as DD/MM.
 	 */
 	public void tarih(){
 		c=Calendar.getInstance();
 		
 		hour=c.get(Calendar.HOUR_OF_DAY);
 		minute=c.get(Calendar.MINUTE);
 		year=c.get(Calendar.YEAR);
 		month=c.get(Calendar.MONTH);
 		day=c.get(Calendar.DAY_OF_MONTH);
 		saatim=aykont(hour)+":"+aykont(minute);
 		gunum=aykont(day)+"/"+aykont(month+1);
 		
 	}
 	/**
 	 * Pads to two digits: 7 gives "07", 23 gives "23". Values above 60 are reduced mod 60 first,
 	 * so 75 gives "15" and 61 gives "01", while 60 itself gives "60"; hour, minute, day and month
 	 * never exceed 59 here, so only the padding applies to them.
 	 */
 	private String aykont(int sayi){ 		String gd;
 	 		if(sayi<10) gd="0"+Integer.toString(sayi); 		else if (sayi>60){  		   
 	 		int noy=sayi%60;   		if(noy<10) gd="0"+Integer.toString(noy);   		else gd=Integer.toString(noy);   		}
 	 		else
 	 			gd=Integer.toString(sayi);    	return gd; 	}

	@Override
	public void onBackPressed() {
		// kp is not reset when onCreate reruns, so the first back press is ignored and only the
		// second one closes the screen.
		kp++;
		if (kp == 2) {


			super.onBackPressed();
			finish();

		}
	}
    @Override
	protected void onResume() {
    	super.onResume();
    	// Runs the whole setup again, including setContentView, so the layout, the texts and the
    	// elapsed time are rebuilt from preferences and the air counter moves another step on
    	// every resume, including the one right after launch.
    	this.onCreate(null);
    }}
