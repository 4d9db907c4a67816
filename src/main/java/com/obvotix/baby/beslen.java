/*
 * Care log screen whose buttons each open a dialog. Confirming a dialog puts a line of the form "-
 * <zaman>  <detail>" in front of the "yemek" string in "saklaXML" and shows the whole log in bkm.
 * Feeding entries also overwrite "sonbeslenme", and diaper entries overwrite "bezin". zaman and
 * sat are formatted once in onCreate, so every entry made during one visit carries the same time
 * unless the user types a new zaman. The new-day button empties the log and recreates the screen,
 * which also refreshes both times.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;

import java.text.SimpleDateFormat;
import java.util.Date;

public class beslen extends Activity {
    TextView bkm;
    /**
     * zaman is the day, month and time stamp put in front of log lines. sat is only the hours and
     * minutes, used for the summary keys.
     */
    String zaman, sat, yemesi;
    SharedPreferences ayarlar;
    SharedPreferences.Editor ed;
    private StartAppAd startAppAd = new StartAppAd( this );



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.beslenme);
        // Both formats use the default locale and time zone. At 14:07, sat is "14:07" and zaman is
        // the day and month, then " - 14:07".
        SimpleDateFormat sdfs = new SimpleDateFormat("dd/MM - HH:mm");
        Date dt = new Date();
        zaman = sdfs.format(dt);
        SimpleDateFormat ss = new SimpleDateFormat("HH:mm");
        sat = ss.format(dt);
        ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);


        ImageButton bak = findViewById(R.id.bak);
        ImageButton emen = findViewById(R.id.emen);
        ImageButton banyo = findViewById(R.id.banyo);
        Button yeni = findViewById(R.id.yenign);
        Button saatol = findViewById(R.id.Butel);
        ImageButton bezim = findViewById(R.id.bez);


        bkm = findViewById(R.id.bakim);
        // The empty default means a first visit shows an empty log.
        yemesi = ayarlar.getString("yemek", "");
        bkm.setText(yemesi);


        yeni.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The view and the key are cleared, then finish followed by
                // startActivity(getIntent()) relaunches this screen with fresh zaman and sat.
                // "sonbeslenme" and "bezin" are kept.
                bkm.setText("");
                ed = ayarlar.edit();
                ed.putString("yemek", "");
                ed.commit();
                finish();//bitir
                startActivity(getIntent());
            }
        });

        // This replaces zaman with whatever text is typed, with no format check. It affects only
        // later entries. sat is left unchanged, so "sonbeslenme" and "bezin" keep the
        // creation-time time.
        saatol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder al = new AlertDialog.Builder(beslen.this);
                al.setTitle(getString(R.string.tarihgir));
                al.setMessage(zaman);

                final EditText input = new EditText(getApplicationContext());
                input.setTextColor(Color.WHITE);

                al.setView(input);
                al.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        zaman = input.getText().toString();

                    }
                });

                al.show();
            }
        });


        bak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AlertDialog.Builder ad = new AlertDialog.Builder(beslen.this);
                ad.setTitle(getString(R.string.bestak));
                ad.setMessage(getString(R.string.yedyem));

                final EditText input1 = new EditText(getApplicationContext());
                input1.setTextColor(Color.RED);
                input1.setHintTextColor(Color.GRAY);
                input1.setHint(getString(R.string.orne));


                ad.setView(input1);
                ad.setPositiveButton(getString(R.string.kaydet), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Whatever was typed is used as is, and an empty field still logs a line
                        // holding only the label. Typing 120 produces "- " + zaman + "  120 " +
                        // the yedi text, then a newline and the older log.
                        String yedi = input1.getText().toString();
                        // The base is the stored log, not bkm's text, so the preference value
                        // stays the single source for each new line.
                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + yedi + " " + getString(R.string.yedi) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();
                        // This overwrites the last-feeding summary with sat, one space and the
                        // amount, for example "14:07 120".
                        ed.putString("sonbeslenme", sat + " " + yedi);

                        ed.putString("yemek", kayit);
                        ed.commit();
                    }
                });
                ad.setNegativeButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                });

                ad.show();
            }
        });
        emen.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                AlertDialog.Builder ad2 = new AlertDialog.Builder(beslen.this);
                ad2.setTitle(getString(R.string.bestak));
                ad2.setMessage(getString(R.string.emdak));

                // Both buttons of this dialog read the same field. The positive one labels the
                // entry with the dksl text and the negative one with dksg, and both write
                // "sonbeslenme" as sat, two spaces, the surem text and the minutes.
                final EditText input = new EditText(getApplicationContext());
                input.setTextColor(Color.RED);
                input.setHintTextColor(Color.YELLOW);
                input.setHint("   " + getString(R.string.dakika));

                ad2.setView(input);

                ad2.setPositiveButton(getString(R.string.solgs), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String emzi = input.getText().toString();
                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + emzi + " " + getString(R.string.dksl) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();
                        ed.putString("sonbeslenme", sat + "  " + getString(R.string.surem) + emzi);
                        ed.putString("yemek", kayit);
                        ed.commit();


                    }
                });
                // The negative button is a second save action, not a cancel. Since the dialog has
                // no cancel button, only dismissing it logs nothing.
                ad2.setNegativeButton(getString(R.string.saggs), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String emzis = input.getText().toString();

                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + emzis + " " + getString(R.string.dksg) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();

                        ed.putString("yemek", kayit);
                        ed.putString("sonbeslenme", sat + "  " + getString(R.string.surem) + emzis);
                        ed.commit();

                    }
                });

                ad2.show();
            }
        });


        banyo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder ad3 = new AlertDialog.Builder(beslen.this);

                ad3.setTitle(getString(R.string.dakik));
                ad3.setMessage(getString(R.string.bansek));

                // Bath entries write only the log. "sonbeslenme" and "bezin" are not touched.
                ad3.setPositiveButton(getString(R.string.bny), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + getString(R.string.banyap) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();

                        ed.putString("yemek", kayit);
                        ed.commit();


                    }
                });
                // The negative button also saves, logging the dusal text where the positive one
                // logs banyap.
                ad3.setNegativeButton(getString(R.string.dus), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + getString(R.string.dusal) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();

                        ed.putString("yemek", kayit);
                        ed.commit();


                    }
                });

                ad3.show();
            }
        });

        bezim.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder ad3 = new AlertDialog.Builder(beslen.this);
                ad3.setTitle(getString(R.string.beztak));
                ad3.setMessage(getString(R.string.bezdeg));

                // Both diaper buttons log an entry and overwrite "bezin" with sat.
                ad3.setPositiveButton(getString(R.string.cis), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + getString(R.string.cisyp) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();
                        ed.putString("yemek", kayit);
                        ed.putString("bezin", sat);
                        ed.commit();

                    }
                });
                ad3.setNegativeButton(getString(R.string.kaka), new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        String eski = ayarlar.getString("yemek", "");
                        String kayit = "- " + zaman + "  " + getString(R.string.kakayp) + "\n" + eski;
                        bkm.setText(kayit);
                        ed = ayarlar.edit();
                        // Both puts go in one commit, so their order does not matter.
                        ed.putString("bezin", sat);
                        ed.putString("yemek", kayit);
                        ed.commit();
                    }
                });
                ad3.show();
            }
        });
    }
}
