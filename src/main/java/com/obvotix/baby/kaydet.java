/*
 * Exports stored values to four text files under babyinfo on external storage. The milestone log
 * comes from "ayarlarXML", and the "ageldim", "bgeldim" and "kgeldim" strings from "saklaXML" go
 * to month, lenght and weight files. kayit uses getSharedPreferences, so it needs an activity that
 * already has its context attached.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class kaydet extends Activity {
	String ageldi, bgeldi, kgeldi;
	String ilkgelen;
	SharedPreferences ayarlar, ayarlarm;
	SharedPreferences.Editor editci;
	int top;
	int gun;
	public void kayit(){
		ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
		top = ayarlar.getInt("topay", 0);
		ayarlarm = getSharedPreferences("ayarlarXML", MODE_PRIVATE);
		editci = ayarlar.edit();
		gun= ayarlar.getInt("gecengun", 0);
		try
        {
			// A missing key yields a single space, so the matching file is still created and holds
			// " ".
			ageldi = ayarlar.getString("ageldim", " ");
			bgeldi = ayarlar.getString("bgeldim", " ");
			kgeldi = ayarlar.getString("kgeldim", " ");
			ilkgelen = ayarlarm.getString("ilkim", "");

			String dosya = Environment.getExternalStorageDirectory().getAbsolutePath(); 
			File bir = new File(dosya+"/babyinfo"); 
            bir.mkdir();
			
            File f = new File(dosya+"/babyinfo/first.txt"); 
            f.createNewFile(); 
            // Each file is opened without append and fully rewritten; closing the writer flushes
            // its buffered text before try-with-resources closes the stream.
            try (FileOutputStream fos = new FileOutputStream(f)) {
			OutputStreamWriter osw = new OutputStreamWriter(fos); 
			osw.append(ilkgelen); 
			osw.close(); 
			}
			
            File f2 = new File(dosya+"/babyinfo/month.txt"); 
            f2.createNewFile(); 
            try (FileOutputStream fos2 = new FileOutputStream(f2)) {
            OutputStreamWriter osw2 = new OutputStreamWriter(fos2); 
            osw2.append(ageldi); 
            osw2.close();
            }
            
            File f5 = new File(dosya+"/babyinfo/lenght.txt"); 
            f5.createNewFile(); 
            try (FileOutputStream fos5 = new FileOutputStream(f5)) {
            OutputStreamWriter osw5 = new OutputStreamWriter(fos5); 
            osw5.append(bgeldi); 
            osw5.close();
            }
            
            File f3 = new File(dosya+"/babyinfo/weight.txt"); 
            f3.createNewFile(); 
            try (FileOutputStream fos3 = new FileOutputStream(f3)) {
            OutputStreamWriter osw3 = new OutputStreamWriter(fos3);
    		osw3.append(kgeldi); 
            osw3.close();
            }
		}
	catch(Exception e)
	{
	// The first exception skips all later files, while files already written keep their new
	// content.
	Toast.makeText(getBaseContext(),e.getMessage(), Toast.LENGTH_SHORT).show();
	}
	}

}
