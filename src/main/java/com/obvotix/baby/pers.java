/*
 * Shows a single image in portrait that can be dragged with one finger and pinch-zoomed with two.
 * Extra sayfa 5 selects a fixed chart drawable. Any other value picks one of four drawables from
 * the language and the boolean "cins" in "saklaXML". The touch listener rebuilds the image matrix
 * on each move from a snapshot taken when the gesture began.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.util.Locale;

public class pers extends Activity {
	SharedPreferences ayarlar;

	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;

	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	ImageView imageDetail;
	int page;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.persn);
		ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		imageDetail = findViewById(R.id.imay);
		Intent iz=getIntent();
		Bundle degis= iz.getExtras();
		page = degis.getInt("sayfa");
		if(page==5){
			imageDetail.setImageResource(R.drawable.asilar);
		}
		else{
 			if(Locale.getDefault().getLanguage().equals("tr")) {
 				// A true "cins" selects erk or boys; false, which is also the default, selects kiz
 				// or girl.
 				if(ayarlar.getBoolean("cins", false)) {
 					imageDetail.setImageResource(R.drawable.erk);
 				}
 				else {
 					imageDetail.setImageResource(R.drawable.kiz);
 				}

 			
 			}
 			else {
 				if(ayarlar.getBoolean("cins", false)) {
 					imageDetail.setImageResource(R.drawable.boys);
 				}
 				else {
	 					imageDetail.setImageResource(R.drawable.girl);

 				}
 			}
		}
		imageDetail.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				ImageView view = (ImageView) v;
				// dump scale and position info
				System.out.println("matrix="+ savedMatrix.toString());

				// ACTION_MASK strips the pointer index bits, so the second finger's POINTER_DOWN
				// and POINTER_UP events match these cases.
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN:
					// The snapshot taken here lets each move apply the total offset from
					// startPoint, instead of adding up per-event deltas.
					savedMatrix.set(matrix);
					startPoint.set(event.getX(), event.getY());
					mode = DRAG;
					break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_POINTER_UP:
					// Lifting any finger ends the gesture; the finger still down does nothing
					// until a new ACTION_DOWN starts a drag.
					mode = NONE;
					break;

				case MotionEvent.ACTION_POINTER_DOWN:
					oldDist = spacing(event);
					// Fingers closer than 10 pixels give an unstable ratio, so no zoom starts and
					// the mode stays as it was.
					if (oldDist > 10f) {
						savedMatrix.set(matrix);
						midPoint(midPoint, event);
						mode = ZOOM;
					}
					break;

				case MotionEvent.ACTION_MOVE:

					if (mode == DRAG) { 
						matrix.set(savedMatrix);
						matrix.postTranslate(event.getX() - startPoint.x, event.getY()
								- startPoint.y); 
					}
					else if (mode == ZOOM) {
						float newDist = spacing(event);
						if (newDist > 10f) {
							matrix.set(savedMatrix);
							// For example, fingers that start 100 px apart and spread to 150 px
							// give a scale of 1.5 around the midpoint captured at POINTER_DOWN.
							float scale = newDist / oldDist; 
							matrix.postScale(scale, scale, midPoint.x, midPoint.y);
						}
					}
					break;
				}

				view.setImageMatrix(matrix); 
				return true; 
			}

			// distance between the first two pointers
			private float spacing(MotionEvent event) {
				// Reads pointers 0 and 1, so it is only called while at least two fingers are
				// down.
				float x = event.getX(0) - event.getX(1);
				float y = event.getY(0) - event.getY(1);
				return (float) Math.sqrt(x * x + y * y);
			}

			private void midPoint(PointF point, MotionEvent event) {
				float x = event.getX(0) + event.getX(1);
				float y = event.getY(0) + event.getY(1);
				point.set(x / 2, y / 2);
			}
		});

	}
}
