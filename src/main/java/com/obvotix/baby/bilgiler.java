/*
 * Shows the saved baby picture and a month label for the day count read from the "saklaXML"
 * preferences, and lets the user replace the picture. onCreate loads "resimay", decodes it through
 * resimGosterme, then picks one of the month strings from "gunusu". onAy alternates: the first tap
 * starts the gallery picker, and the next tap restarts the activity so that onCreate shows the new
 * picture. onActivityResult copies the chosen image and records its path for that reload.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

public class bilgiler extends Activity {
SharedPreferences ayarlar;
ImageView openCameraOrGalleryBtn;
SharedPreferences.Editor editim;
String adu;
String resimay;
private static int RESULT_LOAD_IMAGE = 1;
/**
 * Day count stored under "gunusu"; when the key is absent it is 0, which selects the first month
 * label.
 */
int gunu;
/**
 * Counts taps on the picture: 0 means the next tap opens the gallery, and 1 means it restarts the
 * screen.
 */
int h=0;

@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.bilgiler);
ayarlar=getSharedPreferences("saklaXML", MODE_PRIVATE);
editim=ayarlar.edit();
// Name saved under "adi"; a single space is returned when none was saved.
adu=ayarlar.getString("adi", " ");
gunu=ayarlar.getInt("gunusu", 0);
TextView ayliktex=findViewById(R.id.ayliktex);
resimay=ayarlar.getString("resimay",null);

openCameraOrGalleryBtn = findViewById(R.id.imay);
// The picture picked through onAy, kept under resimGosterme's babyinfo folder.
if (resimay!=null){
	Bitmap resim=new resimGosterme(this).resimGoster(resimay);
	if (resim!=null) openCameraOrGalleryBtn.setImageBitmap(resim);
}
// Each branch covers about 30 days. For example, 0 to 30 gives the first label and 31 to 61 the
// second. Branches are tested in order, so on overlapping bounds the earlier one wins.
if (gunu<31){
ayliktex.setText(getString(R.string.biray));	
}else if ((gunu<62)&&(gunu>30)){
ayliktex.setText(getString(R.string.ikiay));
}else if ((gunu<92)&&(gunu>61)){
	ayliktex.setText(getString(R.string.ucay));
	}else if ((gunu<123)&&(gunu>91)){
		ayliktex.setText(getString(R.string.dortay));
		}else if ((gunu<153)&&(gunu>122)){
			ayliktex.setText(getString(R.string.besay));
			}else if ((gunu<184)&&(gunu>152)){
				ayliktex.setText(getString(R.string.altiay));
				}else if ((gunu<214)&&(gunu>183)){
				ayliktex.setText(getString(R.string.yediay));
					}else if ((gunu<245)&&(gunu>213)){
				ayliktex.setText(getString(R.string.sekizay));
						}else if ((gunu<275)&&(gunu>244)){
				ayliktex.setText(getString(R.string.dokuzay));
							}else if ((gunu<306)&&(gunu>274)){
				ayliktex.setText(getString(R.string.onay));
								}else if ((gunu<336)&&(gunu>305)){
				ayliktex.setText(getString(R.string.onbiray));
									}else if ((gunu<366)&&(gunu>335)){
				ayliktex.setText(getString(R.string.onikiay));
										}else if ((gunu<397)&&(gunu>365)){
				ayliktex.setText(getString(R.string.onucay));
											}else if ((gunu<427)&&(gunu>396)){
				ayliktex.setText(getString(R.string.ondortay));
												}else if ((gunu<458)&&(gunu>421)){
				ayliktex.setText(getString(R.string.onbesay));
													}else if ((gunu<488)&&(gunu>457)){
				ayliktex.setText(getString(R.string.onaltiaya));
					}else if ((gunu<488)&&(gunu>457)){
				ayliktex.setText(getString(R.string.onaltiaya));
														}else if ((gunu<518)&&(gunu>487)){
				ayliktex.setText(getString(R.string.onyediaya));
															}else if ((gunu<548)&&(gunu>517)){
				ayliktex.setText(getString(R.string.onsekizaya));
																}else if ((gunu<578)&&(gunu>547)){
				ayliktex.setText(getString(R.string.ondokuzaya));
																}else if ((gunu<607)&&(gunu>577)){
				ayliktex.setText(getString(R.string.yirmiaya));
																	}else if ((gunu<637)&&(gunu>606)){
				ayliktex.setText(getString(R.string.yirmibaya));
																		}else if ((gunu<666)&&(gunu>636)){
				ayliktex.setText(getString(R.string.yirmiiaya));
																			}else if ((gunu<695)&&(gunu>665)){
				ayliktex.setText(getString(R.string.yirmiuaya));
																				}else if ((gunu<736)&&(gunu>694)){
				ayliktex.setText(getString(R.string.yirmidaya));
																				}else if (gunu>735){
				ayliktex.setText(getString(R.string.yirmibesaya));
										}
}
public void onAy(View view){
if(h==1){
	finish();
	// Restarting reruns onCreate, which reads the newly stored "resimay" and shows the copied
	// picture.
	startActivity(getIntent()); 
	h=0;
}else{
	Intent imidile=new Intent(Intent.ACTION_PICK, 
	MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	startActivityForResult(imidile, RESULT_LOAD_IMAGE);
	// Set to 1 even when the picker is cancelled, so the next tap only restarts the screen.
	h++;
}
}
/**
 * Copies the picked picture into the babyinfo folder that resimGosterme reads and stores its path,
 * with the leading "/", as "resimay".
 */
@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
super.onActivityResult(requestCode, resultCode, data);
if (requestCode==RESULT_LOAD_IMAGE && resultCode==RESULT_OK && data!=null){
	// App-specific external storage; mkdirs does nothing when the folder already exists.
	File klasor=new File(getExternalFilesDir(null), "babyinfo");
	klasor.mkdirs();
	try {
		// The file name is fixed, so each new pick overwrites the previous picture.
		ResimActivity.kopyala(this, data.getData(), new File(klasor, "resimay.png"));
		editim.putString("resimay", "/resimay.png");
		editim.commit();
	} catch (IOException e) {
		// When the copy fails, "resimay" keeps its earlier value and only the exception message is
		// shown.
		Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
}
@Override
public void onBackPressed() {
    super.onBackPressed();
}
}
