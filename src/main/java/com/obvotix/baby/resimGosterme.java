/*
 * Loads a bitmap from a path under a "babyinfo" folder in the app's external files directory. It
 * returns null when the file does not exist or the directory is unavailable.
 */
package com.obvotix.baby;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class resimGosterme {

    private Context context;

    public resimGosterme(Context context) {
        this.context = context;
    }

    public Bitmap resimGoster(String resimYolu) {

        Bitmap dosya = null;

        try {
            File sdCard = new File(context.getExternalFilesDir(null), "/babyinfo");
            // The argument is appended as plain text, so it must begin with a separator: "/a.jpg"
            // gives ".../babyinfo/a.jpg".
            String yol = sdCard + resimYolu;
            File ac = new File(yol);
            if (ac.exists()) {
                dosya = BitmapFactory.decodeFile(yol);
            }
        } catch (NullPointerException e) {
        }
        System.gc();
        return dosya;
    }

}
