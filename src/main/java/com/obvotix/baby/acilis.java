/*
 * Launch screen that reads the "saklaXML" preferences, counts whole days since the app was first
 * installed, and picks where to go next. It increments the launch counter "tur" and stores the day
 * count under "alus" on every create. Past 50 days it shows a dialog whose exits try to open an
 * activity in another package and then ask the system to uninstall this package. Otherwise, after
 * a 1.5 s background wait, it goes to bilgial while no day is stored under "gecengun" and to
 * Mactivity once one is. onSifirla wipes every stored setting and starts this screen again.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.Calendar;

public class acilis extends Activity {
boolean yeni=false;
Thread zaman;
/**
 * son holds the stored "gecengun" value, and zero sends the splash to bilgial. tur defaults to 3
 * before the increment below.
 */
int da,son,tur=3;
long kurma;
SharedPreferences ayarlar;
SharedPreferences.Editor editci;
String bitir;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acilis);

        ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
        editci = ayarlar.edit();
       son = ayarlar.getInt("gecengun",  0);
        yeni= ayarlar.getBoolean("eskimi", false);
       // Reads the counter and adds one before writing it back, so the first launch with nothing
       // stored writes 4, the next writes 5, and so on.
       tur=ayarlar.getInt("tur", 3)+1;
       editci.putInt("tur",tur);editci.commit();




PackageManager manu=getPackageManager();
        try {
            PackageInfo pa=manu.getPackageInfo(getPackageName(),0);

            kurma=pa.firstInstallTime;
            // Milliseconds are reduced to whole days with integer division, so 36 hours after
            // install gives 1. If the package lookup throws, kurma and da both stay 0 and the
            // normal route is taken.
            da=(int)((Calendar.getInstance().getTimeInMillis()-kurma)/24/60/60/1000);


        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }



        // On day 12 the toast shows "38 " followed by the uysure text. Because the check is on the
        // stored "eskimi" flag and not on da, the number can go negative.
        if(yeni==true){Toast.makeText(getApplicationContext(), (50-da)+" "+getString(R.string.uysure), Toast.LENGTH_SHORT).show();}

        editci.putInt("alus", da);editci.commit();



        // The test is strictly greater, so day 50 still takes the normal route and day 51 shows
        // the dialog.
        if (da>50) {
            AlertDialog.Builder ab = new AlertDialog.Builder(this);
            ab.setTitle(getString(R.string.uzgun));
            ab.setMessage((getString(R.string.sureson)));

            ab.setPositiveButton(getString(R.string.vazgec), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    try {
                        // This starts the other package's entry activity in a new task, then asks
                        // the system to uninstall this package. If either start throws, for
                        // example because the other package is absent, the catch opens son
                        // instead.
                        Intent in = new Intent(Intent.ACTION_MAIN);
                        in.setComponent(new ComponentName("com.obvotix.babyfree", "com.obvotix.babyfree.baslangic"));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        Intent go = new Intent(Intent.ACTION_DELETE);
                        go.setData(Uri.parse("package:com.obvotix.baby"));
                        startActivity(go);
                        finish();
                    } catch (Exception e) {
                        Intent i2 = new Intent();
                        i2.setClass(getApplicationContext(), son.class);
                        startActivity(i2);
                        finish();
                    }

                }});

            ab.setNegativeButton(getString(R.string.satin), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    bitir="suresi doldu";
                    try {
                        Intent in = new Intent(Intent.ACTION_MAIN);
                        in.setComponent(new ComponentName("com.obvotix.babyfree", "com.obvotix.babyfree.baslangic"));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        Intent go = new Intent(Intent.ACTION_DELETE);
                        go.setData(Uri.parse("package:com.obvotix.baby"));
                        startActivity(go);
                        finish();
                    } catch (Exception e) {
                        Intent i2 = new Intent(Intent.ACTION_VIEW);
                        i2.setData(Uri.parse("market://details?id=com.obvotix.babyfree"));
                        startActivity(i2);
                        finish();
                    }

                }});

            // Dismissing the dialog with back or a touch outside runs the same steps as the
            // positive button, so every way out leaves this screen.
            ab.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    try {
                        Intent in = new Intent(Intent.ACTION_MAIN);
                        in.setComponent(new ComponentName("com.obvotix.babyfree", "com.obvotix.babyfree.baslangic"));
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        Intent go = new Intent(Intent.ACTION_DELETE);
                        go.setData(Uri.parse("package:com.obvotix.baby"));
                        startActivity(go);
                        finish();
                    } catch (Exception e) {
                        Intent i2 = new Intent();
                        i2.setClass(getApplicationContext(), son.class);
                       startActivity(i2);
                        finish();
                    }

                }
            });

            ab.show();




        }


        else{

     // The 1.5 s delay runs off the UI thread. The finally block makes the navigation happen even
     // if the sleep is interrupted, unless back has already left through son.
     zaman=new Thread(){ @Override
     public void run() {
         try {

                 sleep(1500);

         } catch (InterruptedException e) {
             e.printStackTrace();
         } finally {
             Intent ac = new Intent();
             // With son still 0 because no birth day has been saved, the first branch sends the
             // user to the setup form.
             if (son==0 && !isFinishing()){

                 ac.setClass(getApplicationContext(), bilgial.class);
                 startActivity(ac);
                 finish();
             }


             else if (!isFinishing()) {
                 ac.setClass(getApplicationContext(), Mactivity.class);
                 startActivity(ac);
                 finish();

             }

         }
     }};zaman.start();




        }}
        /**
         * This clears every key, including "gecengun" and "tur", then starts a fresh acilis
         * without finishing this one. The new instance therefore routes to bilgial and writes 4 to
         * the counter, unless the install is already past 50 days.
         */
        public void onSifirla(View v)

        {

            editci.clear();
    editci.commit();
    Intent i =new Intent();
    i.setClass(getApplicationContext(),acilis.class);
startActivity(i);

        }




@Override
public void onBackPressed() {
   // The super call finishes the activity, and the existing thread comment relies on that:
   // isFinishing() then stops the delayed navigation.
   super.onBackPressed();

        Intent cik=new Intent();
        cik.setClass(getApplicationContext(),son.class);
        startActivity(cik);
        finish();





}
}
