package com.obvotix.baby;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks the baby's picture from the gallery and copies it to babyinfo/baby.png under the external
 * storage root, the file yenimenu shows. Picked or cancelled, yenimenu is opened again.
 */
public class ResimActivity extends Activity {
	private static final int RESIM_SEC = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent sec = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(sec, RESIM_SEC);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESIM_SEC && resultCode == RESULT_OK && data != null) {
			File klasor = new File(Environment.getExternalStorageDirectory(), "babyinfo");
			klasor.mkdirs();
			try {
				kopyala(this, data.getData(), new File(klasor, "baby.png"));
			} catch (IOException e) {
				Toast.makeText(getBaseContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
		startActivity(new Intent(this, yenimenu.class));
		finish();
	}

	/**
	 * Copies the picked picture's bytes into hedef, replacing what was there.
	 */
	static void kopyala(Context context, Uri resim, File hedef) throws IOException {
		try (InputStream giris = context.getContentResolver().openInputStream(resim);
				OutputStream cikis = new FileOutputStream(hedef)) {
			byte[] tampon = new byte[8192];
			int okunan;
			while ((okunan = giris.read(tampon)) != -1) {
				cikis.write(tampon, 0, okunan);
			}
		}
	}
}
