/*
 * Displays stored values read from two preference files. It takes "ilkim" from "ayarlarXML", and a
 * name plus three strings from "saklaXML", and places them in text views. The onNot handler and
 * the back key both close the screen.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class son extends Activity {
TextView ilk,tc,txa,txb,txk;
SharedPreferences.Editor editci;
static SharedPreferences ayarlar;
static SharedPreferences ayarlarg;
String ilkgelen,adu;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.son);
        ilk=findViewById(R.id.textView44);
		ayarlar=getSharedPreferences("ayarlarXML",MODE_PRIVATE);
		ayarlarg=getSharedPreferences("saklaXML",MODE_PRIVATE);
		editci=ayarlar.edit();
		ilkgelen=ayarlar.getString("ilkim","");
	txa=findViewById(R.id.ilktx);
	tc=findViewById(R.id.TextView01);
	txb=findViewById(R.id.tboy);
	txk=findViewById(R.id.tkilo);
	// The default is a single space, so an absent name still leaves the surrounding text
	// separated.
	adu=ayarlarg.getString("adi"," ");
	txa.setText(ayarlarg.getString("ageldim",""));
	txb.setText(ayarlarg.getString("bgeldim",""));
	txk.setText(ayarlarg.getString("kgeldim",""));
	// Builds two lines: the "ilkim" value first, then the name followed by a resource string.
	ilk.setText(ilkgelen +"\n" + adu+" "+getString(R.string.geli));
	
	 	tc.setText(adu);
	
	}
	public void onNot(View view){
		finish();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	finish();
	}
	
}
