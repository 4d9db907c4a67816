package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Stores the name, the day, month and year fields and a checkbox flag in the "saklaXML"
 * preferences once the date passes the range checks, then opens acilis.
 */
public class bilgialeski extends Activity {
Intent it;
SharedPreferences ayarlar;
EditText adal,ayal,gunal,yulal;
SharedPreferences.Editor editci;
public String ismi;
CheckBox ce;
public int gun,ay,yul;


@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.bilgialeski);


adal=findViewById(R.id.editad);
gunal=findViewById(R.id.editgun);
ayal=findViewById(R.id.editay);
yulal=findViewById(R.id.edityil);
ayarlar=getSharedPreferences("saklaXML",MODE_PRIVATE);
}
public void onKayit(View view){
	// A field with empty or non-numeric text stays 0, so the checks below name it.
	gun=ay=yul=0;
	try {
		gun=Integer.parseInt(gunal.getText().toString());
		ay=Integer.parseInt(ayal.getText().toString());
		yul=Integer.parseInt(yulal.getText().toString());	
	} catch (NumberFormatException e) {
	}
	ismi=adal.getText().toString();
	editci=ayarlar.edit();
	ce=findViewById(R.id.cher);
	editci.putBoolean("cins", ce.isChecked());
	editci.putString("adi", ismi);
	editci.putBoolean("eskimi", false);
	editci.putInt("gecengun", gun);
	editci.putInt("gecenay", ay);
	editci.putInt("gecenyul", yul);
	// Checks run day, then month, then year. Only the first failing field shows its message, and
	// the screen stays open for another try; only a valid date is committed.
	if ((gun>=1)&&(gun<=31)){
		if ((ay>=1)&&(ay<=12)){
			if ((yul>=2013)&&(yul<=Calendar.getInstance().get(Calendar.YEAR))){
				editci.commit();
				Toast.makeText(getBaseContext(),getString(R.string.kayded),Toast.LENGTH_LONG).show();
				it=new Intent(this,acilis.class);
				startActivity(it);
				// Finishing removes this form, so going back from acilis does not return here.
				finish();	
				
			}else {Toast.makeText(getBaseContext(),getString(R.string.yilyar),Toast.LENGTH_LONG).show();}
		}else{Toast.makeText(getBaseContext(),getString(R.string.ayuyar),Toast.LENGTH_LONG).show();}
	}else {	Toast.makeText(getBaseContext(),getString(R.string.gunuyar),Toast.LENGTH_LONG).show(); }
	
	
}
}
