/*
 * Keeps a running log of "first" milestones as a single string stored under "ilkim" in the
 * "ayarlarXML" preferences, and shows it in one TextView. onCreate loads and shows the log and
 * wires the clear button. onsec asks for a date, then for an item from a string array, and puts
 * the new line ahead of the old log. It then writes the whole log to babyinfo/first.txt on
 * external storage. onNot puts a free-text note ahead of the log without a date and without
 * touching the file, so the newest entry always comes first.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ilkler extends Activity{

	TextView ilk;
	String ilkgelen,tarih,  tarihim;
	String gelen = null;
	static SharedPreferences ayarlar;
	SharedPreferences.Editor editci ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ilkler);
		
		ilk = findViewById(R.id.ilktx);
		ayarlar = getSharedPreferences("ayarlarXML", MODE_PRIVATE);
		editci = ayarlar.edit();
		ilkgelen =ayarlar.getString("ilkim", "");

		ilk.setText(ilkgelen);
		Button sil = findViewById(R.id.silo); 
		DateFormat dfm = new SimpleDateFormat("dd/MM/yyyy"); 
		Date dti = new Date(); 
		// Today's date formatted as day/month/year, for example 05/03/2021; it is only shown as
		// the message of the date dialog in onsec and is never saved by itself.
		tarihim =dfm.format(dti); 
		
		sil.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				// Clearing stores a single space instead of removing the key, so later entries are
				// placed ahead of that space.
				editci.putString("ilkim", " ");
				editci.commit();	
				// Finishing and restarting with the same intent runs onCreate again, which
				// re-reads the cleared value into the TextView.
				ilkler.this.finish();
		    	startActivity(getIntent());
			}
		});
	}
	 public void onsec(View v) { 
				AlertDialog.Builder ad = new AlertDialog.Builder(this); 
				
				ad.setTitle(getString(R.string.tarihgir)); 
				ad.setMessage(tarihim); 

				final EditText input = new EditText(getApplicationContext());
				input.setTextColor(Color.BLACK);

				ad.setView(input); 

				ad.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener() 
				{ 
				public void onClick(DialogInterface dialog, int which) { 

					// Kept in a field because the inner list listener runs later, after this
					// dialog has closed.
					tarih= input.getText().toString(); 

					final String[] items = getResources().getStringArray(R.array.listilk);

					AlertDialog.Builder  al = new AlertDialog.Builder(ilkler.this); 
					al.setTitle(getString(R.string.secin));
					
					al.setItems(items, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int item) {
							// Re-reads the stored log rather than the TextView, so the preference
							// is the source of truth for the text that gets prepended.
							ilkgelen = ayarlar.getString("ilkim", "");
							// For example, date "12/04/2020", chosen item "Tooth" and old log "x"
							// give "12/04/2020 - Tooth \n  x".
							String zili =tarih+" - "+items[item]+" \n  "+ilkgelen;
							ilk.setText(zili);
							editci.putString("ilkim", zili);
							editci.commit();
							String dosya = Environment.getExternalStorageDirectory().getAbsolutePath(); 
							File bir = new File(dosya+"/babyinfo"); 
				            bir.mkdir();
				            try{
			                    // FileOutputStream is opened without append, so the file is
			                    // truncated and holds only the complete current log.
			                    File f = new File(dosya+"/babyinfo/first.txt"); 
			                    f.createNewFile(); 
			                    try (FileOutputStream fos = new FileOutputStream(f)) {
								OutputStreamWriter osw = new OutputStreamWriter(fos); 
								osw.append(zili); 
								osw.close(); 
								}
								} 

								catch(Exception e){ 
								// Preferences are already committed by this point, so a file
								// failure only shows the message and the entry stays in the log.
								Toast.makeText(getBaseContext(), e.getMessage(),  Toast.LENGTH_SHORT).show();
								
								} 

						}
					});
					AlertDialog alert = al.create();
					alert.show();
					}
				});
				ad.show(); 
				}
	public void onNot(View v) {
	AlertDialog.Builder o= new AlertDialog.Builder(this);
	o.setTitle(getString(R.string.not));
	o.setMessage(getString(R.string.notekle));
	final EditText ipte = new EditText(getApplicationContext());
	ipte.setTextColor(Color.BLACK);
	ipte.setHintTextColor(Color.GRAY);
	ipte.setHint("  15/15/14 first MAMA demesi");
	o.setView(ipte);

		o.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				gelen=ipte.getText().toString();
				 ilkgelen =ayarlar.getString("ilkim", "");

				// A note has no date part, e.g. note "smile" over log "x" becomes " - smile\nx".
				String zili = " - "+gelen+"\n"+ilkgelen;
				ilk.setText(zili);
				editci.putString("ilkim", zili);
				editci.commit();
				}
		});
		// Does nothing in its body; the dialog is simply dismissed and nothing is stored.
		o.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener()
		{

		public void onClick(DialogInterface dialog, int which) {


		}
		});
		o.show();

	}
}
