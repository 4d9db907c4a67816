/*
 * Checklist screen with sixteen checkboxes whose states are kept in the "ayarlarXML" preferences,
 * one boolean per box under a key matching its field name. onCreate restores each box, and onTikla
 * writes all sixteen back and closes the screen. The key strings appear in both the load list and
 * the save list, so adding or renaming a box means changing both.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public class asi extends Activity {

     SharedPreferences sp;

     CheckBox bir, iki, uc, dort, bes, alti, yedi, sekiz, dokuz, on,
            onbir, oniki, onuc, ondort,
            onbes, onikim;

    Intent i;
    SharedPreferences.Editor ed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asi);
        TextView yes=findViewById(R.id.Ta);
        yes.setText(getString(R.string.asit));
        sp=getSharedPreferences("ayarlarXML",MODE_PRIVATE);

        bir=findViewById(R.id.cb1);
        iki=findViewById(R.id.cher);
        uc=findViewById(R.id.checkBox3);
        dort=findViewById(R.id.checkBox4);
       bes=findViewById(R.id.checkBox5);
        alti=findViewById(R.id.Cb6);
        yedi=findViewById(R.id.checkBox7);
        sekiz=findViewById(R.id.Cb8);
        dokuz=findViewById(R.id.Cb9);
        on=findViewById(R.id.Cb10);
        onbir=findViewById(R.id.cb11);
        oniki=findViewById(R.id.Cbx12);
        // onikim and oniki are two separate boxes bound to different view ids and stored under
        // different keys.
        onikim=findViewById(R.id.Check12);
        onuc=findViewById(R.id.cb13);
        ondort=findViewById(R.id.Cb14);
        onbes=findViewById(R.id.Cb15);

// Only the first box defaults to true, so it appears ticked before anything has ever been saved.
bir.setChecked(sp.getBoolean("bir",true));
iki.setChecked(sp.getBoolean("iki",false));
uc.setChecked(sp.getBoolean("uc",false));
dort.setChecked(sp.getBoolean("dort",false));
bes.setChecked(sp.getBoolean("bes",false));
alti.setChecked(sp.getBoolean("alti",false));
yedi.setChecked(sp.getBoolean("yedi",false));
sekiz.setChecked(sp.getBoolean("sekiz",false));
dokuz.setChecked(sp.getBoolean("dokuz",false));
on.setChecked(sp.getBoolean("on",false));
onbir.setChecked(sp.getBoolean("onbir",false));
oniki.setChecked(sp.getBoolean("oniki",false));
onuc.setChecked(sp.getBoolean("onuc",false));
onikim.setChecked(sp.getBoolean("onikim",false));
ondort.setChecked(sp.getBoolean("ondort",false));
onbes.setChecked(sp.getBoolean("onbes",false));
    }



  /**
   * This is the only place states are saved, so leaving the screen with back discards any ticks
   * changed since it opened.
   */
  public void onTikla(View view) {

      ed= sp.edit();

      ed.putBoolean("bir",bir.isChecked());
      ed.putBoolean("iki",iki.isChecked());
      ed.putBoolean("uc",uc.isChecked());
      ed.putBoolean("dort",dort.isChecked());
      ed.putBoolean("bes",bes.isChecked());
      ed.putBoolean("alti",alti.isChecked());
      ed.putBoolean("yedi",yedi.isChecked());
      ed.putBoolean("sekiz",sekiz.isChecked());
      ed.putBoolean("dokuz",dokuz.isChecked());
      ed.putBoolean("on",on.isChecked());
      ed.putBoolean("onbir",onbir.isChecked());
      ed.putBoolean("oniki",oniki.isChecked());
      ed.putBoolean("onuc",onuc.isChecked());
      ed.putBoolean("ondort",ondort.isChecked());
      ed.putBoolean("onbes",onbes.isChecked());
      ed.putBoolean("onikim",onikim.isChecked());


      // commit writes synchronously, so the values are on disk before finish returns control to
      // the previous screen.
      ed.commit();


finish();


                        }

}
