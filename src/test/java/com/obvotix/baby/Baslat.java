package com.obvotix.baby;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start: launches acilis on a fresh install, lets the splash run out and prints the
 * screen it opens. Left out of the test run; run it with -Dtest=Baslat.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        Kur.kurulum(0);
        Activity ekran = Kur.splashSonrasi(Robolectric.buildActivity(acilis.class).setup().get());
        System.out.println("Ekran: " + ekran.getClass().getName());
        yaz(ekran.getWindow().getDecorView());
    }

    private static void yaz(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView yazi = (TextView) view;
            CharSequence metin = yazi.getText().length() > 0 ? yazi.getText() : yazi.getHint();
            if (metin != null && metin.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + metin);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yaz(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
