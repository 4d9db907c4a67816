/*
 * Keeps a month-by-month log of a child's length and weight. onCreate shows the stored history
 * from the "saklaXML" preferences and wires buttons to two chart screens and a reset, while onSave
 * collects one entry through a dialog. Each saved entry is prepended to three display strings,
 * appended to three comma-separated series and counted in "topay". Its month is kept in "buaya" so
 * later entries cannot go back in time. After a save the display strings are also written to text
 * files under external storage, and both the reset and a save commit the preferences and restart
 * the activity so the views reload from them.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class gelisim extends Activity {
	/**
	 * Opened in onCreate on the "saklaXML" file and used by onSave through editci, so onSave
	 * depends on onCreate having run first.
	 */
	static SharedPreferences ayarlar;
	/**
	 * Separate "ayarlarXML" file, read here only for the "ilkim" value that is exported to
	 * first.txt.
	 */
	static SharedPreferences ayarlarm;
	SharedPreferences.Editor editci;
	String ageldi;
	String bgeldi;
	String kgeldi;
	String tageldi;
	String tbgeldi;
	String tkgeldi;
	String ilkgelen;
	/**
	 * Month parsed from the dialog; it is checked against the stored "buaya" before anything is
	 * saved.
	 */
	int ayim;
	/**
	 * Number of saved entries; while it is zero both chart buttons show the aygir message instead
	 * of opening a chart.
	 */
	int topay;
	 TextView txa ;
	 TextView txb ;
	 TextView txk ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gelisim);
		topay=0;
		Button dochart = findViewById(R.id.grafikb);
		Button tochart = findViewById(R.id.tarih);
		Button temizle = findViewById(R.id.not);
		Toast.makeText(getBaseContext(), getString(R.string.aysira),
	    Toast.LENGTH_SHORT).show();
		ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
		 txa =findViewById(R.id.ilktx);
		 txb =findViewById(R.id.tboy);
		 txk =findViewById(R.id.tkilo);
		ayarlarm = getSharedPreferences("ayarlarXML",MODE_PRIVATE);
		editci = ayarlar.edit();
		txa.setText(ayarlar.getString("ageldim", ""));
		txb.setText(ayarlar.getString("bgeldim", ""));
		txk.setText(ayarlar.getString("kgeldim", ""));
		topay=ayarlar.getInt("topay",0);
		
		// The listeners read topay when clicked, not when created, so the value loaded just above
		// decides whether a chart screen starts.
		tochart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if(topay==0){
					Toast.makeText(getBaseContext(),
				    		 getString(R.string.aygir), Toast.LENGTH_LONG).show();
				}else{
				
				
				Intent ekran = new Intent();

				ekran.setClass(getApplicationContext(),Grafik.class);
				startActivity(ekran);	
				
				Toast.makeText(getBaseContext(),
			    		 getString(R.string.telcev), Toast.LENGTH_LONG).show();
				}
			}
		});
		dochart.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if(topay==0){
					Toast.makeText(getBaseContext(),
				    		 getString(R.string.aygir), Toast.LENGTH_LONG).show();
				}else{
				
				
				Intent ekran = new Intent();
				ekran.setClass(getApplicationContext(),Grafikboy.class);
				startActivity(ekran);

				
				Toast.makeText(getBaseContext(),
			    		 getString(R.string.telcev), Toast.LENGTH_LONG).show();
				}
			}
		});
		
		temizle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
	
				// Reset writes a single space instead of removing keys, so later getString calls
				// get " " rather than their defaults; for example, the next save with month 3
				// makes tageldim " ,3" instead of "1,3".
				editci.putString("ageldim"," ");
	    		editci.putString("bgeldim"," ");
	    		editci.putString("cgeldim"," ");
	    		editci.putString("kgeldim"," ");
	    		editci.putInt("buaya",0);
	    		editci.putString("tageldim"," ");
	    		editci.putString("tbgeldim"," ");
	    		editci.putString("tcgeldim"," ");
	    		editci.putString("tkgeldim"," ");
	    		editci.putInt("topay",0);
	    		editci.commit();
	    		// Relaunching with the same intent runs onCreate again, so the views show the
	    		// cleared values and topay is 0.
	    		finish();
	    		startActivity(getIntent());
	    		
			}
		});
		
	}
	
	
	/**
	 * Builds a dialog with three digit-only fields, limited to 2 characters for the month, 3 for
	 * the length and 5 for the weight. On confirm it validates and stores one entry; cancel only
	 * dismisses the dialog.
	 */
	public void onSave(View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setTitle(getString(R.string.aysiram));
		 TextView timetext = new TextView(this);
		 timetext.setTextColor(Color.WHITE);
		 timetext.setTextSize(18f);
		 timetext.setText(getString(R.string.ay));
		  TextView boytext = new TextView(this);
		  boytext.setTextColor(Color.WHITE);
		  boytext.setTextSize(18f);
		  boytext.setText(getString(R.string.boy));
		  TextView alarmtext = new TextView(this);
		  alarmtext.setTextColor(Color.WHITE);
		  alarmtext.setTextSize(18f);
		  alarmtext.setText(getString(R.string.kilo)+" (GR)");

		final EditText inputtime = new EditText(this);
		inputtime.setHint("1");
		inputtime.setFilters(new InputFilter[] {new InputFilter.LengthFilter(2)});
		final EditText inputboy = new EditText(this);
		  inputboy.setHint("66 CM.");
		  inputboy.setFilters(new InputFilter[] {new InputFilter.LengthFilter(3)});
		final EditText inputkilo = new EditText(this);
		inputkilo.setHint("3660 GR");
		inputkilo.setFilters(new InputFilter[] {new InputFilter.LengthFilter(5)});
		
		// The numeric class accepts digits only, so parseInt gets no sign or letters.
		inputtime.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputboy.setInputType(InputType.TYPE_CLASS_NUMBER);
		inputkilo.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		

		layout.addView(timetext);
		layout.addView(inputtime);
		layout.addView(boytext);
		layout.addView(inputboy);
		layout.addView(alarmtext);
		layout.addView(inputkilo);
		
		alert.setView(layout);
		alert.setPositiveButton(getString(R.string.kaydet),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						
						// All three fields must be filled; otherwise the aygir error dialog
						// appears and nothing is stored.
						if(!inputtime.getText().toString().isEmpty()&&!inputboy.getText().toString().isEmpty()&&!inputkilo.getText().toString().isEmpty()){
							String at = inputtime.getText().toString();
							String bt = inputboy.getText().toString();
							String ct = inputkilo.getText().toString();
							
							ayim=Integer.parseInt(at);
							
							// The month must be at most 18 and not below the last accepted month.
							// An equal month is allowed, so the same month can be entered twice.
							// Example: with buaya 4, entering 3 or 19 fails and 4 or 5 succeeds.
							int son=ayarlar.getInt("buaya",0);
							if(ayim > 18 || ayim < son)
							{new AlertDialog.Builder(gelisim.this)
						    .setTitle("ERROR")
						    .setMessage(getString(R.string.aysiram))
						    .setPositiveButton("OK", null)
						    .show();}else{
								
								// Display forms: month 3, length 60 and weight 5000 become "3. "
								// plus the ays text, "60 CM  " and "5000 GR ".
								at=at+". "+getString(R.string.ays);
								bt=bt+" CM  ";
								ct=ct+" GR ";
							ageldi = ayarlar.getString("ageldim"," ");
				    		bgeldi = ayarlar.getString("bgeldim"," ");
				    		kgeldi = ayarlar.getString("kgeldim"," ");

				    		// tageldim defaults to "1" when the key is absent, unlike the other
				    		// two series, so a first save of month 3 gives "1,3".
				    		tageldi=ayarlar.getString("tageldim","1");
				    		tkgeldi=ayarlar.getString("tkgeldim"," ");
				    		tbgeldi=ayarlar.getString("tbgeldim"," ");
				    		
				    		// The count is reread from storage rather than taken from the field,
				    		// then increased by one.
				    		topay=ayarlar.getInt("topay",0);
				    		
				    		
				    		topay=topay +1;
				    		// New text goes in front of the old with a newline, so the on-screen
				    		// lists run newest first.
				    		editci.putString("ageldim",at+" \n"+ageldi);
				    		editci.putString("bgeldim",bt+" \n"+bgeldi);
				    		editci.putString("kgeldim",ct+" \n"+kgeldi);	

				    		// Only the latest formatted length and weight are kept under these
				    		// keys, and each save overwrites them.
				    		editci.putString("boyum",bt);
				    		editci.putString("kilom",ct);	
				    		
				    		 	
				    		editci.putInt("buaya",ayim);
				    		
				    		// Raw digits are appended after a comma, so these series run oldest
				    		// first, the reverse of the display strings.
				    		editci.putString("tageldim",tageldi+","+inputtime.getText().toString());
				    		editci.putString("tbgeldim",tbgeldi+","+inputboy.getText().toString());
				    		editci.putString("tkgeldim",tkgeldi+","+inputkilo.getText().toString());
				    		
				    		editci.putInt("topay",topay);
				    		
				    		// commit writes synchronously, so the rereads below see the values
				    		// just stored.
				    		editci.commit();

				    	try{
				    		
				    		 ageldi = ayarlar.getString("ageldim"," ");
				    		 bgeldi = ayarlar.getString("bgeldim"," ");
				    		 kgeldi = ayarlar.getString("kgeldim"," ");
				    		 
				    		 ilkgelen = ayarlarm.getString("ilkim","");
					    	     
				    		
						     
			    				// mkdir and createNewFile just return false when the folder or
			    				// file already exists. Each FileOutputStream truncates its file,
			    				// so every save rewrites all four files with the full history.
			    				String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"/babyinfo";
			    				File f0 = new File(path);
			    				f0.mkdir();
			    				
			    				File f = new File(path+"/first.txt");
			    				f.createNewFile();
			    				try (FileOutputStream fOut = new FileOutputStream(f)) {
			    				// The writer uses the platform default charset, and closing it
			    				// flushes the text before the stream is closed.
			    				OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			    				myOutWriter.append(ilkgelen);
			    				myOutWriter.close();
			    				}
			    				
			    				File f2 = new File(path+"/month.txt");
			    				f2.createNewFile();
			    				try (FileOutputStream fOut2 = new FileOutputStream(f2)) {
			    				OutputStreamWriter myOutWriter2 = new OutputStreamWriter(fOut2);
			    				myOutWriter2.append(ageldi);
			    				myOutWriter2.close();
			    				}
			    				
			    				File f3 = new File(path+"/lenght.txt");
			    				f3.createNewFile();
			    				try (FileOutputStream fOut3 = new FileOutputStream(f3)) {
			    				OutputStreamWriter myOutWriter3 = new OutputStreamWriter(fOut3);
			    				myOutWriter3.append(bgeldi);
			    				myOutWriter3.close();
			    				}
			    				
			    				File f4 = new File(path+"/weight.txt");
			    				f4.createNewFile();
			    				try (FileOutputStream fOut4 = new FileOutputStream(f4)) {
			    				OutputStreamWriter myOutWriter4 = new OutputStreamWriter(fOut4);
			    				myOutWriter4.append(kgeldi);
			    				myOutWriter4.close();
			    				}
			    				
			    				}catch(Exception e){
			    				 Toast.makeText(getBaseContext(),
			    				  e.getMessage(),
			    				  Toast.LENGTH_SHORT).show();
			    				}
				    		
				    		// Restarts whether or not the export succeeded, so onCreate reloads
				    		// the updated history.
				    		finish();
				    		startActivity(getIntent());	
							}
								}else{
							 
								new AlertDialog.Builder(gelisim.this)
							    .setTitle("ERROR")
							    .setMessage(getString(R.string.aygir))
							    .setPositiveButton("OK", null)
							    .show();
						
			    	}				
					}
				});
		
		alert.setNegativeButton(getString(R.string.vazgec),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		
		alert.show();
	}
}
