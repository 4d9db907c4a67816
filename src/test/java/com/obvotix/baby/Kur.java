package com.obvotix.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;

/** Test helper: installs the app the way a real install does and follows the screens it opens. */
final class Kur {
    private Kur() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Robolectric installs with firstInstallTime 0; a real install stamps its own time. */
    static void kurulum(int gunOnce) {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName())
                .firstInstallTime = System.currentTimeMillis() - gunOnce * 86_400_000L;
    }

    static SharedPreferences sakla() {
        return app().getSharedPreferences("saklaXML", 0);
    }

    static SharedPreferences ayarlar() {
        return app().getSharedPreferences("ayarlarXML", 0);
    }

    static Intent sonraki() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Builds the activity the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T ac(Intent intent) throws ClassNotFoundException {
        Class<T> sinif = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(sinif, intent).setup().get();
    }

    static <T extends Activity> T ac(Class<T> sinif) {
        return Robolectric.buildActivity(sinif, new Intent(app(), sinif)).setup().get();
    }

    /** Lets acilis' 1.5 s splash run out and opens the screen it starts. */
    static <T extends Activity> T splashSonrasi(acilis splash) throws Exception {
        splash.zaman.join();
        return ac(sonraki());
    }

    /** Stores a birth date so many days ago, a minute before this time of day, month 1-based. */
    static long dogum(String ad, int gunOnce) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -gunOnce);
        c.add(Calendar.MINUTE, -1);
        sakla().edit().putString("adi", ad).putInt("gecengun", c.get(Calendar.DAY_OF_MONTH))
                .putInt("gecenay", c.get(Calendar.MONTH) + 1).putInt("gecenyul", c.get(Calendar.YEAR))
                .putInt("gecensaat", c.get(Calendar.HOUR_OF_DAY)).putInt("gecendakika", c.get(Calendar.MINUTE))
                .commit();
        return c.getTimeInMillis();
    }

    /** Days back to a date in a month two or three days longer or shorter than this one. */
    static int farkliAy() {
        Calendar c = Calendar.getInstance();
        int buAy = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int gun = 0;
        while (Math.abs(c.getActualMaximum(Calendar.DAY_OF_MONTH) - buAy) < 2) {
            c.add(Calendar.DAY_OF_MONTH, -1);
            gun++;
        }
        return gun;
    }

    /** Whole days from a stored birth time to now, as the clock counts them. */
    static int gecenGun(long dogdu) {
        return (int) ((System.currentTimeMillis() - dogdu) / 86_400_000L);
    }

    /** A picture as the gallery hands it back: a file Uri of a copy of one of the app's images. */
    static Uri galeridenResim(String ad) throws IOException {
        File secilen = File.createTempFile("secilen", ".png");
        Files.copy(new File("src/main/res/drawable/" + ad + ".png").toPath(), secilen.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        return Uri.fromFile(secilen);
    }

    static AlertDialog diyalog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Types into the latest dialog's text field, then presses one of its buttons. */
    static void yazVeBas(String metin, int dugme) {
        ((EditText) shadowOf(diyalog()).getView()).setText(metin);
        bas(dugme);
    }

    static void bas(int dugme) {
        diyalog().getButton(dugme).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this string, as a user taps a labelled button. */
    static void tikla(Activity ekran, int yazi) {
        View bulunan = bul(ekran.getWindow().getDecorView(), ekran.getString(yazi));
        if (bulunan == null) {
            throw new AssertionError("no view shows " + ekran.getString(yazi));
        }
        bulunan.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View bul(View view, String yazi) {
        if (view instanceof TextView && yazi.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View bulunan = bul(((ViewGroup) view).getChildAt(i), yazi);
                if (bulunan != null) {
                    return bulunan;
                }
            }
        }
        return null;
    }
}
