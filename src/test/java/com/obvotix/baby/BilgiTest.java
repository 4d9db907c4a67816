/*
 * Robolectric tests for the screens reached from the info menus and for the helper classes: the
 * vaccine checklist asi, the zoomable page pers, the firsts log ilkler, the pages kati and rek,
 * the summary son, the flashlight fener, the exporter kaydet and the picture loader resimGosterme.
 * Small helpers read a TextView's text, give the resource id a drawable was created from, open an
 * activity with one int extra and read exported files from babyinfo in external storage.
 * Locale.setDefault changes the whole JVM, so tests that switch locale depend on geriAl restoring
 * the saved default after each test.
 */
package com.obvotix.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/** Jobs 19-27: vaccines, charts, firsts, info pages, summary, torch and the public calls. */
@RunWith(RobolectricTestRunner.class)
public class BilgiTest {
    /**
     * JUnit makes a new instance for each test, so this holds the default as it was before that
     * test changed it.
     */
    private final Locale yerel = Locale.getDefault();

    @After
    public void geriAl() {
        Locale.setDefault(yerel);
    }

    private static String metin(android.app.Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    private static int resim(android.app.Activity ekran, int id) {
        // getCreatedFromResId is Robolectric's record of the drawable resource, so image choices
        // are checked by id rather than by pixels.
        return shadowOf(((ImageView) ekran.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static <T extends android.app.Activity> T ekstraIle(Class<T> sinif, String ad, int deger) {
        // The Intent carries the extra from the start, so the activity can read it in onCreate
        // during setup().
        return Robolectric.buildActivity(sinif, new Intent(Kur.app(), sinif).putExtra(ad, deger)).setup().get();
    }

    private static String oku(String dosya) throws Exception {
        // Exported files sit in a babyinfo folder under the external storage root; decoding as
        // UTF-8 keeps the Turkish İ in entries comparable.
        File yol = new File(Environment.getExternalStorageDirectory(), "babyinfo/" + dosya);
        return new String(Files.readAllBytes(yol.toPath()), "UTF-8");
    }

    @Test
    public void asiOnAltiKutuyuSaklar() {
        asi ekran = Kur.ac(asi.class);
        // The sixteen box ids and the sixteen preference keys are parallel arrays, so their order
        // pairs each box with its key.
        int[] kutular = {R.id.cb1, R.id.cher, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5, R.id.Cb6,
                R.id.checkBox7, R.id.Cb8, R.id.Cb9, R.id.Cb10, R.id.cb11, R.id.Cbx12, R.id.Check12, R.id.cb13,
                R.id.Cb14, R.id.Cb15};
        String[] anahtarlar = {"bir", "iki", "uc", "dort", "bes", "alti", "yedi", "sekiz", "dokuz", "on",
                "onbir", "oniki", "onikim", "onuc", "ondort", "onbes"};
        // A fresh asi has the first box ticked and the last one clear, which is why the reads
        // below default to true only for bir.
        assertTrue(((CheckBox) ekran.findViewById(R.id.cb1)).isChecked());
        assertFalse(((CheckBox) ekran.findViewById(R.id.Cb15)).isChecked());
        for (int i = 0; i < kutular.length; i++) {
            ((CheckBox) ekran.findViewById(kutular[i])).setChecked(i % 2 == 1);
        }
        Kur.tikla(ekran, R.string.kaydet);
        assertTrue(ekran.isFinishing());
        asi yeni = Kur.ac(asi.class);
        for (int i = 0; i < kutular.length; i++) {
            // The stored value and a newly opened screen must agree, so this checks both saving
            // and reloading; the key names the failing box.
            assertEquals(anahtarlar[i], i % 2 == 1, Kur.ayarlar().getBoolean(anahtarlar[i], i == 0));
            assertEquals(anahtarlar[i], i % 2 == 1, ((CheckBox) yeni.findViewById(kutular[i])).isChecked());
        }
    }

    @Test
    public void persSayfaYerelVeCinsiyeteGoreSurukleYakinlastir() {
        // Under the default locale, page 5 shows the vaccine chart asilar.
        assertEquals(R.drawable.asilar, resim(ekstraIle(pers.class, "sayfa", 5), R.id.imay));
        Locale.setDefault(new Locale("tr"));
        Kur.sakla().edit().putBoolean("cins", true).commit();
        // Page 4 depends on the locale and the cins flag: Turkish with cins true gives erk,
        // English with cins true gives boys and English with cins false gives girl.
        assertEquals(R.drawable.erk, resim(ekstraIle(pers.class, "sayfa", 4), R.id.imay));
        Locale.setDefault(Locale.ENGLISH);
        assertEquals(R.drawable.boys, resim(ekstraIle(pers.class, "sayfa", 4), R.id.imay));
        Kur.sakla().edit().putBoolean("cins", false).commit();
        pers ekran = ekstraIle(pers.class, "sayfa", 4);
        assertEquals(R.drawable.girl, resim(ekran, R.id.imay));

        ImageView gorsel = ekran.findViewById(R.id.imay);
        long t = SystemClock.uptimeMillis();
        // A one-finger drag from (10,10) to (60,30) must move the image matrix by the difference,
        // 50 in x and 20 in y.
        gorsel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        gorsel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 60, 30, 0));
        gorsel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 30, 0));
        float[] degerler = new float[9];
        gorsel.getImageMatrix().getValues(degerler);
        assertEquals(50f, degerler[Matrix.MTRANS_X], 0.01f);
        assertEquals(20f, degerler[Matrix.MTRANS_Y], 0.01f);

        MotionEvent.PointerProperties[] parmaklar = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        // Pointer ids 0 and 1 let a second finger join; the POINTER_DOWN action carries pointer
        // index 1 shifted by ACTION_POINTER_INDEX_SHIFT.
        parmaklar[1].id = 1;
        gorsel.dispatchTouchEvent(iki(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), parmaklar, 100));
        // The fingers go from 100 to 200 apart, double the distance, so the scale that was 1 after
        // the drag becomes 2.
        gorsel.dispatchTouchEvent(iki(t, MotionEvent.ACTION_MOVE, parmaklar, 200));
        gorsel.getImageMatrix().getValues(degerler);
        assertEquals(2f, degerler[Matrix.MSCALE_X], 0.01f);
    }

    /** Two fingers on a horizontal line, this far apart. */
    private static MotionEvent iki(long t, int eylem, MotionEvent.PointerProperties[] parmaklar, float aralik) {
        // Both points share y 100 and the second is aralik to the right, so their distance is
        // exactly aralik.
        MotionEvent.PointerCoords[] yerler = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        yerler[0].x = 100;
        yerler[0].y = 100;
        yerler[1].x = 100 + aralik;
        yerler[1].y = 100;
        // Pointer count 2 goes with the matching property and coordinate arrays.
        return MotionEvent.obtain(t, t, eylem, 2, parmaklar, yerler, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void ilklerTarihliKayitNotTemizle() throws Exception {
        // A prior entry eski shows that a new first is put in front of what was stored.
        Kur.ayarlar().edit().putString("ilkim", "eski").commit();
        ilkler ekran = Kur.ac(ilkler.class);
        Kur.tikla(ekran, R.string.ilkekle);
        // The date is typed into the first dialog, then item 2 of the list picks the label that
        // ends up as İlk diş.
        Kur.yazVeBas("03/04/2019", AlertDialog.BUTTON_POSITIVE);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Layout of an entry: date, " - ", the label, a space and a newline, two spaces, then the
        // earlier text.
        String ilk = "03/04/2019 - İlk diş \n  eski";
        assertEquals(ilk, Kur.ayarlar().getString("ilkim", null));
        assertEquals(ilk, metin(ekran, R.id.ilktx));
        // The same text is written to first.txt straight away.
        assertEquals(ilk, oku("first.txt"));

        Kur.tikla(ekran, R.string.not);
        Kur.yazVeBas("ilk banyo", AlertDialog.BUTTON_POSITIVE);
        // A note has no date, so it starts with " - " and is put in front with a single newline.
        assertEquals(" - ilk banyo\n" + ilk, Kur.ayarlar().getString("ilkim", null));

        // silo empties the log down to one space and opens ilkler again.
        ekran.findViewById(R.id.silo).performClick();
        assertEquals(" ", Kur.ayarlar().getString("ilkim", null));
        assertEquals(ilkler.class.getName(), Kur.sonraki().getComponent().getClassName());
    }

    @Test
    public void katiSayfayaGoreBaslikVeResim() {
        // Pages 1 to 3 map to the title and the image at index sayfa minus 1.
        int[] basliklar = {R.string.tarif, R.string.emzir, R.string.besin};
        int[] resimler = {R.drawable.trf, R.drawable.emz, R.drawable.kat};
        for (int sayfa = 1; sayfa <= 3; sayfa++) {
            kati ekran = ekstraIle(kati.class, "sayfa", sayfa);
            assertEquals(ekran.getString(basliklar[sayfa - 1]), metin(ekran, R.id.kati));
            assertEquals(resimler[sayfa - 1], resim(ekran, R.id.ivtf));
        }
    }

    @Test
    public void rekReklamaGoreYaziResimMagaza() {
        int[] yazilar = {R.string.reklm, R.string.yeniuygulama, R.string.telsiz};
        // Each reklam value picks its text and the package that satin opens as a market URI;
        // tapping also finishes the page.
        String[] paketler = {"com.example.babyfree", "com.sample.babyfree", "com.example.author.telsiz"};
        for (int reklam = 0; reklam <= 2; reklam++) {
            rek ekran = ekstraIle(rek.class, "reklam", reklam);
            assertEquals(ekran.getString(yazilar[reklam]), metin(ekran, R.id.rek));
            ekran.findViewById(R.id.satin).performClick();
            assertEquals("market://details?id=" + paketler[reklam], Kur.sonraki().getDataString());
            assertTrue(ekran.isFinishing());
        }
        // Only reklam 2 is checked for its image, ana.
        assertEquals(R.drawable.ana, resim(ekstraIle(rek.class, "reklam", 2), R.id.imay));
    }

    @Test
    public void sonOzetiGosterirKapatir() {
        Kur.ayarlar().edit().putString("ilkim", "İlk adım").commit();
        Kur.sakla().edit().putString("adi", "Ada").putString("bgeldim", "58 CM").commit();
        son ekran = Kur.ac(son.class);
        // The summary shows the firsts text, then the name followed by gelişimi on the next line,
        // and fills the name and length fields.
        assertEquals("İlk adım\nAda gelişimi", metin(ekran, R.id.textView44));
        assertEquals("Ada", metin(ekran, R.id.TextView01));
        assertEquals("58 CM", metin(ekran, R.id.tboy));
        ekran.findViewById(R.id.notum).performClick();
        assertTrue(ekran.isFinishing());
    }

    @Test
    public void fenerFlasYokkenUyarirVarkenYakar() {
        // Built through a controller so the test can drive pause, stop, start and resume later.
        ActivityController<fener> kontrol = Robolectric.buildActivity(fener.class).setup();
        fener ekran = kontrol.get();
        // Without the flash feature, a press gives the fener toast.
        ekran.findViewById(R.id.butom).performClick();
        assertEquals(ekran.getString(R.string.fener), ShadowToast.getTextOfLatestToast());

        // With FEATURE_CAMERA_FLASH declared, a press opens the camera, sets torch mode and shows
        // the flashlight image.
        shadowOf(Kur.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        ekran.findViewById(R.id.butom).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, ekran.cam.getParameters().getFlashMode());
        assertEquals(R.drawable.flashlight, resim(ekran, R.id.imv));
        // A second press turns the flash off and brings back the fener image.
        ekran.findViewById(R.id.butom).performClick();
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, ekran.cam.getParameters().getFlashMode());
        assertEquals(R.drawable.fener, resim(ekran, R.id.imv));

        // Home with the torch on lets the camera go; coming back turns the torch on again.
        ekran.findViewById(R.id.butom).performClick();
        // Kept in a local because ekran.cam can refer to another camera once the screen is
        // resumed, so the release check must look at this one.
        Camera birakilan = ekran.cam;
        kontrol.pause().stop();
        assertTrue(shadowOf(birakilan).isReleased());
        kontrol.start().resume();
        assertTrue(shadowOf(ekran.cam).isPreviewing());

        Camera acik = ekran.cam;
        // Back releases the camera in use and finishes the screen.
        ekran.onBackPressed();
        assertTrue(shadowOf(acik).isReleased());
        assertTrue(ekran.isFinishing());
    }

    /** Another app holds the camera: opening it throws, as Android's Camera.open does. */
    @Implements(Camera.class)
    public static class MesgulKamera extends ShadowCamera {
        /**
         * Stands in for the static Camera.open() in any test that registers this shadow, so every
         * open attempt throws.
         */
        @Implementation
        protected static Camera open() {
            throw new RuntimeException("Fail to connect to camera service");
        }
    }

    @Test
    @Config(shadows = MesgulKamera.class)
    public void fenerKameraMesgulkenUyarir() {
        shadowOf(Kur.app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        fener ekran = Kur.ac(fener.class);
        ekran.findViewById(R.id.butom).performClick();
        // The failed open is reported with the same fener toast, and back still finishes when
        // there is no camera to release.
        assertEquals(ekran.getString(R.string.fener), ShadowToast.getTextOfLatestToast());
        ekran.onBackPressed();
        assertTrue(ekran.isFinishing());
    }

    @Test
    public void kaydetDortDosyayiYazar() throws Exception {
        // kayit writes four files from the two preference stores: the firsts log, month from
        // ageldim, length from bgeldim, and weight, which holds a single space when nothing was
        // stored.
        Kur.sakla().edit().putString("ageldim", "2. ay").putString("bgeldim", "58 CM").commit();
        Kur.ayarlar().edit().putString("ilkim", "İlk diş").commit();
        // Only create() runs, and kayit is then called directly.
        Robolectric.buildActivity(kaydet.class).create().get().kayit();
        assertEquals("İlk diş", oku("first.txt"));
        assertEquals("2. ay", oku("month.txt"));
        assertEquals("58 CM", oku("lenght.txt"));
        assertEquals(" ", oku("weight.txt"));
    }

    @Test
    public void resimGostermeDosyaVarsaResimYoksaNull() throws Exception {
        // The sample picture is placed in babyinfo under the app's external files directory, which
        // is where resimGoster("/a.png") finds it.
        File klasor = new File(Kur.app().getExternalFilesDir(null), "babyinfo");
        klasor.mkdirs();
        // res.png from the app's drawables gives a real image that decodes.
        Files.copy(new File("src/main/res/drawable/res.png").toPath(), new File(klasor, "a.png").toPath());
        resimGosterme gosterici = new resimGosterme(Kur.app());
        assertNotNull(gosterici.resimGoster("/a.png"));
        // A missing file gives null rather than an exception.
        assertNull(gosterici.resimGoster("/yok.png"));
    }
}
