/*
 * Robolectric tests for the launcher acilis, the trial cut-off it enforces and the two first-run
 * forms bilgial and bilgialeski. Each test seeds stored preferences through Kur (kurulum with a
 * day count, then sakla for edits), builds the activity, drives its buttons or dialogs and checks
 * the saved values and the next started Intent. Kur.splashSonrasi turns a launched acilis into the
 * screen it leads to after the splash, so routing is checked by class.
 */
package com.obvotix.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Jobs 1-3: the launcher, its trial check and the first-run forms. */
@RunWith(RobolectricTestRunner.class)
public class AcilisTest {

    private acilis baslat() {
        // setup() runs create, start and resume, so acilis has made its launch checks before the
        // test looks at anything.
        return Robolectric.buildActivity(acilis.class).setup().get();
    }

    @Test
    public void ilkKurulumFormuAcarKayitliGunAnaEkraniAcar() throws Exception {
        // With a zero-day setup and no birth day stored, the launcher sends the user to the
        // bilgial form and leaves tur at 4.
        Kur.kurulum(0);
        assertTrue(Kur.splashSonrasi(baslat()) instanceof bilgial);
        assertEquals(4, Kur.sakla().getInt("tur", 0));

        // Once gecengun is stored the next launch reaches Mactivity, and tur goes from 4 to 5, one
        // step for this launch.
        Kur.sakla().edit().putInt("gecengun", 12).commit();
        assertTrue(Kur.splashSonrasi(baslat()) instanceof Mactivity);
        assertEquals(5, Kur.sakla().getInt("tur", 0));
    }

    @Test
    public void denemeElliGunAcarElliBirdeDiyalogUygulamayaSokmaz() throws Exception {
        // Day 50 of the trial still reaches the form, and day 51 is the first one refused, which
        // pins the boundary.
        Kur.kurulum(50);
        assertTrue(Kur.splashSonrasi(baslat()) instanceof bilgial);

        Kur.kurulum(51);
        // checkActivities(true) makes startActivity throw for an intent that nothing resolves, so
        // the store intent only goes through once a handler is registered further down.
        shadowOf(Kur.app()).checkActivities(true);
        acilis splash = baslat();
        // A blocked launch leaves zaman null and keeps the day count under alus.
        assertNull(splash.zaman);
        assertEquals(51, Kur.sakla().getInt("alus", 0));
        AlertDialog dialog = Kur.diyalog();
        assertEquals(splash.getString(R.string.sureson), shadowOf(dialog).getMessage());

        // Without the babyfree app, vazgec and cancel lead to son.
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
        assertEquals(son.class.getName(), Kur.sonraki().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        splash = baslat();
        // Dialog.cancel delivers its listener through a message on the main looper, so idle() must
        // run before the next started intent can be read.
        Kur.diyalog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(son.class.getName(), Kur.sonraki().getComponent().getClassName());

        // satin leads to the store listing.
        Intent magaza = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obvotix.babyfree"));
        // A hand-made ResolveInfo lets the package manager resolve the store intent, so
        // startActivity from the negative button succeeds under checkActivities.
        ResolveInfo bilgi = new ResolveInfo();
        bilgi.activityInfo = new android.content.pm.ActivityInfo();
        bilgi.activityInfo.packageName = "store";
        bilgi.activityInfo.name = "Store";
        shadowOf(Kur.app().getPackageManager()).addResolveInfoForIntent(magaza, bilgi);
        // Day 51 still applies, so this third launch shows the refusal dialog again.
        baslat();
        Kur.bas(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(magaza.getData(), Kur.sonraki().getData());
    }

    @Test
    public void sifirlaTemizlerGeriSonuAcar() {
        // A stored birth day and name give sifirla something to clear; clearing restarts acilis,
        // while back on the splash leads to son instead.
        Kur.kurulum(0);
        Kur.sakla().edit().putInt("gecengun", 3).putString("adi", "Ada").commit();
        acilis splash = baslat();
        Kur.tikla(splash, R.string.sifirla);
        assertFalse(Kur.sakla().contains("gecengun"));
        assertEquals(acilis.class.getName(), Kur.sonraki().getComponent().getClassName());

        splash.onBackPressed();
        assertEquals(son.class.getName(), Kur.sonraki().getComponent().getClassName());
    }

    @Test
    public void bilgialKaydederAcilisAnaEkraniAcar() throws Exception {
        Kur.kurulum(0);
        // bilgial is built on its own, so the form is tested without the launcher's routing.
        bilgial form = Robolectric.buildActivity(bilgial.class).setup().get();
        ((EditText) form.findViewById(R.id.isimgir)).setText("Ada");
        ((CheckBox) form.findViewById(R.id.cer)).setChecked(true);
        Kur.tikla(form, R.string.tarih);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2019, 2, 14);
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
        assertEquals("14/3/2019", ((android.widget.Button) form.findViewById(R.id.btarih)).getText().toString());
        Kur.tikla(form, R.string.saat);
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(8, 45);
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
        Kur.tikla(form, R.string.kaydet);

        assertEquals("Ada", Kur.sakla().getString("adi", null));
        assertTrue(Kur.sakla().getBoolean("cins", false));
        assertEquals(14, Kur.sakla().getInt("gecengun", 0));
        assertEquals(3, Kur.sakla().getInt("gecenay", 0));
        assertEquals(2019, Kur.sakla().getInt("gecenyul", 0));
        assertEquals(8, Kur.sakla().getInt("gecensaat", 0));
        assertEquals(45, Kur.sakla().getInt("gecendakika", 0));
        assertTrue(form.isFinishing());
        // The form finishes and starts an activity; opening that and passing the splash reaches
        // Mactivity, because a birth day is now stored.
        assertTrue(Kur.splashSonrasi(Kur.ac(Kur.sonraki())) instanceof Mactivity);
    }

    private bilgialeski eskiForm(String gun, String ay, String yil) {
        // Fills the older form with the name Can and the given day, month and year strings, then
        // presses kaydet and returns the form for checks.
        bilgialeski form = Robolectric.buildActivity(bilgialeski.class).setup().get();
        ((EditText) form.findViewById(R.id.editad)).setText("Can");
        ((EditText) form.findViewById(R.id.editgun)).setText(gun);
        ((EditText) form.findViewById(R.id.editay)).setText(ay);
        ((EditText) form.findViewById(R.id.edityil)).setText(yil);
        Kur.tikla(form, R.string.kaydet);
        return form;
    }

    /**
     * Read from the clock when the class loads, so the accepted year and the too-late year follow
     * the current year.
     */
    private static final int BU_YIL = Calendar.getInstance().get(Calendar.YEAR);

    @Test
    public void bilgialeskiKaydederAcilisAcar() {
        // Day 5, month 6 of the current year is accepted, and the month is stored as typed.
        bilgialeski form = eskiForm("5", "6", "" + BU_YIL);
        assertEquals("Can", Kur.sakla().getString("adi", null));
        assertEquals(6, Kur.sakla().getInt("gecenay", 0));
        assertTrue(form.isFinishing());
        assertEquals(acilis.class.getName(), Kur.sonraki().getComponent().getClassName());
    }

    @Test
    public void bilgialeskiIlkHataliAlaniBildirirFormAcikKalir() {
        // Each triple's first invalid field decides the toast: day 0, day 32 or an empty day give
        // gunuyar, month 13 or 0 gives ayuyar, and year 2012 or next year gives yilyar. The triple
        // 0, 13, 2020 shows the day is checked before the month, and 5, 13, 2012 shows the month
        // comes before the year.
        String[][] durumlar = {{"0", "13", "2020"}, {"32", "6", "2018"}, {"5", "13", "2012"},
                {"5", "0", "2018"}, {"5", "6", "2012"}, {"31", "12", "" + (BU_YIL + 1)}, {"", "6", "2018"}};
        int[] mesajlar = {R.string.gunuyar, R.string.gunuyar, R.string.ayuyar,
                R.string.ayuyar, R.string.yilyar, R.string.yilyar, R.string.gunuyar};
        for (int i = 0; i < durumlar.length; i++) {
            bilgialeski form = eskiForm(durumlar[i][0], durumlar[i][1], durumlar[i][2]);
            assertEquals(form.getString(mesajlar[i]), ShadowToast.getTextOfLatestToast());
            // A rejected form stays open and starts no activity.
            assertFalse(form.isFinishing());
            assertNull(Kur.sonraki());
        }
    }
}
