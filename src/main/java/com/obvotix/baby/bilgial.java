/*
 * Setup form that collects a name, a checkbox value, and a date and time from picker dialogs. The
 * picker listeners only update fields. onKaydet stores the values in "saklaXML" as "adi", "cins"
 * and the "gecen…" keys, resets "eskimi" to false, and restarts acilis. acilis sends users here
 * while "gecengun" is 0, so saving without picking a date stores day 0 and the next launch returns
 * to this form.
 */
package com.obvotix.baby;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class bilgial extends Activity {
 public String ismi;
 static final int DATEID=0;
 static final int TIMEID=1;
 SharedPreferences ayarlar;
SharedPreferences.Editor editci;
 Intent it;
 Button dats;
 EditText adu;
 CheckBox ce;
 /**
  * After the date listener has run, ay holds the month as 1 to 12, and the time fields hold the
  * 24-hour values from the time picker.
  */
 public int yul,ay,gun,saat,dakika;



 private DatePickerDialog.OnDateSetListener tarihi=new DatePickerDialog.OnDateSetListener() {
  @Override
  public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
   yul=year;
   ay=month;
   // DatePicker months are zero-based, so picking March arrives as 2 and is shown and stored as 3.
   ay++;
   gun=dayOfMonth;
   dats.setText(gun+"/"+ay+"/"+yul);
  }
 };

 private TimePickerDialog.OnTimeSetListener saati=new TimePickerDialog.OnTimeSetListener() {
  @Override
  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
   saat=hourOfDay;
   dakika=minute;
  }
 };


 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bilgial);
        ayarlar = getSharedPreferences("saklaXML", Context.MODE_PRIVATE);
        editci = ayarlar.edit();
        dats = findViewById(R.id.btarih);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
         // On API 23 and later, storage write permission is requested with request code 2 when it
         // is not granted. The uzgun toast shows while the asynchronous prompt is up.
         int izni = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            List<String> izinler = new ArrayList<>();

         if (izni != PackageManager.PERMISSION_GRANTED) {


          izinler.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
         }
         if (!izinler.isEmpty()) {
          requestPermissions(izinler.toArray(new String[izinler.size()]),2);
          Toast.makeText(getApplicationContext(), getString(R.string.uzgun), Toast.LENGTH_SHORT).show();
         }

        }



    }


 public void onKaydet(View view)

 {

     adu=findViewById(R.id.isimgir);
    ismi=adu.getText().toString();
     // The toast confirms with whatever name was typed, even an empty one.
     Toast.makeText(getBaseContext(),ismi+"  "+getString(R.string.kayded), Toast.LENGTH_LONG).show();


        ce=findViewById(R.id.cer);

         editci.putBoolean("cins",ce.isChecked());
         editci.putString("adi",ismi);
         editci.putInt("gecensaat",saat);
             editci.putInt("gecendakika",dakika);
             editci.putInt("gecengun",gun);
             editci.putInt("gecenay",ay);
             editci.putInt("gecenyul",yul);
            // Storing false here keeps acilis from showing its days-remaining toast.
            editci.putBoolean("eskimi",false);
         editci.commit();


        // acilis is started again so it re-reads "gecengun" and, once a day has been picked, goes
        // on to Mactivity.
        it=new Intent(this,acilis.class);
        startActivity(it);
finish();


 }
    public void onTarih(View view) {
        showDialog(DATEID);


    }
    public void onSaat(View view) {
        showDialog(TIMEID);


    }

 @Override
 protected Dialog onCreateDialog(int id) {
  switch (id)
  {
   case DATEID:
    yul=2019;
    // A managed dialog is built on the first showDialog for its id and then reused. The year of
    // 2019 and the current ay and gun are therefore read only on that first open.
    return new DatePickerDialog(this,tarihi,yul,ay,gun);
   case TIMEID:

    // The time picker uses a 24-hour clock and starts from the current fields, which are 0 until a
    // time is set, so it first shows 00:00.
    return new TimePickerDialog(this,saati,saat,dakika,true);


  }
  // Any id other than the two constants gets no dialog.
  return null;
 }
}
