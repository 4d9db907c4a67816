package com.obvotix.baby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Flashlight screen that switches the camera flash between torch and off.
 */
public class fener extends Activity {
ImageView im;
Camera cam;
// the camera is opened in onResume and let go in onPause, so other apps can use it meanwhile
Parameters par;
Boolean bl=false;
SharedPreferences ayarlar;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

setContentView(R.layout.fener);
final Button butom=findViewById(R.id.butom);
getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
// Locked so that rotating does not recreate the activity and open the camera again.
this.setRequestedOrientation( ActivityInfo.SCREEN_ORIENTATION_LOCKED ); 
butom.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
	
    try {
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)){
			
			if (bl){
			im=findViewById(R.id.imv);
			im.setImageResource(R.drawable.fener);
			par.setFlashMode(Parameters.FLASH_MODE_OFF);
			cam.setParameters(par);	
			bl=false;
			}else if(!bl){
			im=findViewById(R.id.imv);
			im.setImageResource(R.drawable.flashlight);
			par.setFlashMode(Parameters.FLASH_MODE_TORCH);
			cam.setParameters(par);
			// Torch mode is applied with the preview running.
			cam.startPreview();
			bl=true;
			}
			
		
		}else{
		Toast.makeText(getApplicationContext(), getString(R.string.fener), Toast.LENGTH_LONG).show();
			}
		  
	} catch (Exception e) {
		Toast.makeText(getApplicationContext(), getString(R.string.fener), Toast.LENGTH_LONG).show();
	}
	}
});
}
/**
 * A camera that is busy or missing leaves cam null; the button then shows the fener message. A
 * torch that was on when the screen was left comes back on.
 */
@Override
protected void onResume() {
	super.onResume();
	try {
		par=(cam=Camera.open()).getParameters();
		if (bl){
			par.setFlashMode(Parameters.FLASH_MODE_TORCH);
			cam.setParameters(par);
			cam.startPreview();
		}
	} catch (Exception e) {
		// Camera.open throws while another app holds the camera
	}
}
@Override
protected void onPause() {
	super.onPause();
	if (cam!=null){
		cam.stopPreview();
		cam.release();
		cam=null;
	}
}
/**
 * The camera is stopped and released before finishing. super is not called, so finish is called
 * directly.
 */
@Override
public void onBackPressed() {
	if (cam!=null){
    cam.stopPreview();
	cam.release();
	cam=null;
	}
	bl=false;
	 finish();
}
}
