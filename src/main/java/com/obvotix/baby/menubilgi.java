/*
 * Secondary menu with ten text entries from the listm array. Each position opens pers, ilkler,
 * asi, a kati page, rek with a reklam value, or an external document. Each onCreate flips the
 * stored "airs" flag, and back has to be pressed twice before the screen closes.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Locale;

public class menubilgi extends Activity  {
	String[] yazi;
	int gunu;
	 static SharedPreferences ayarlar;
	 SharedPreferences.Editor editci ;
	 int air=0;
	 int kp=0;
	 
	    private StartAppAd startAppAd = new StartAppAd(this);

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menubilgi);
	      ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
	      editci = ayarlar.edit();
	      air = ayarlar.getInt("airs", 0);	
	      // Flips 0 to 1 and 1 to 0 on each creation, so the flag alternates between openings; any
	      // other stored value is left unchanged.
	      if (air==0) {
				editci.putInt("airs", 1);
            	editci.commit();
	      }
	      else if(air==1){
				editci.putInt("airs", 0);
            	editci.commit();
	      }
	      
        ListView list =findViewById(R.id.listView1);
       	yazi = getResources().getStringArray(R.array.listm);
        gunu = ayarlar.getInt("gunusu", 0);
       	// Each row uses the list_singte layout; the row order in listm must match the switch
       	// positions below.
       	ArrayAdapter adaptor = new ArrayAdapter(this,R.layout.list_singte, yazi);
        list.setAdapter(adaptor);
        
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					switch (position) {

					case 0:
						Intent h= new Intent();
		 				h.setClass(getApplicationContext(),pers.class);
	    				// Any sayfa other than 5 makes pers pick its image from the locale and the
	    				// stored "cins" flag.
	    				h.putExtra("sayfa", 4);
						startActivity(h);
						break;
						
					case 1:
						Intent g=new Intent();
						g.setClass(getApplicationContext(),ilkler.class);
	    				startActivity(g);
	    				break;

					case 2:
						Intent j=new Intent();
			 			// Same locale rule as the main menu: Turkish opens asi, anything else
			 			// opens pers with sayfa 5.
			 			if(Locale.getDefault().getLanguage().equals("tr")) {
			 				j.setClass(getApplicationContext(),asi.class);
			 			
			 			}
			 			else {
			 				j.setClass(getApplicationContext(),pers.class);
		    				j.putExtra("sayfa", 5);

			 			}
						startActivity(j);
	    				break;
					
					case 3:
						Intent k = new Intent();
			            k.setClass(getApplicationContext(),kati.class);
			            // Positions map to kati pages in reverse, so item 3 opens page 3, item 4
			            // opens page 2 and item 5 opens page 1.
			            k.putExtra("sayfa", 3);
			            startActivity(k);
			            break;

					case 4:
						Intent l = new Intent();
			            l.setClass(getApplicationContext(),kati.class);
			            l.putExtra("sayfa", 2);
			            startActivity(l);
			            break;
			            
					case 5:
						Intent m = new Intent();
			            m.setClass(getApplicationContext(),kati.class);
			            m.putExtra("sayfa", 1);
			            startActivity(m);
			            break;
			            
					case 6:
						// Items 6, 7 and 8 open the same rek activity, told apart only by reklam
						// 2, 1 and 0.
						Intent n = new Intent();
			            n.setClass(getApplicationContext(),rek.class);
			            n.putExtra("reklam", 2);
			            startActivity(n);
			            break;
			            
					case 7:
						Intent o = new Intent();
			            o.setClass(getApplicationContext(),rek.class);
			            o.putExtra("reklam", 1);
			            startActivity(o);
			            break;
			            
					case 8:
						Intent p = new Intent();
			            p.setClass(getApplicationContext(),rek.class);
			            p.putExtra("reklam", 0);
			            startActivity(p);
			            break;
			            
					case 9:
						Uri ula = Uri.parse("https://docs.google.com/document/d/PRIVACY_POLICY_DOCUMENT_ID");
					    // Opens the document in whichever installed app handles ACTION_VIEW for an
					    // https address.
					    Intent sul = new Intent(Intent.ACTION_VIEW, ula);
					    startActivity(sul);
			            break;

					default:
						break;
					}
					
				}


        
        });

    }
	
  @Override
   public void onBackPressed(){
	  // kp lives as long as this activity instance and is not reset, so the first back press does
	  // nothing and the second finishes the screen, even when the two presses are far apart.
	  kp++;
	    	if(kp==2){
				super.onBackPressed();
				finish();
			}
   }


}
