/*
 * Robolectric tests for navigation among the main screens: Mactivity's three buttons, the
 * dashboard yenimenu with its entry dialogs and age display, the picture picker ResimActivity, the
 * lists menu and menubilgi, the trial menu sor and the widget tutwidget. Each test seeds
 * preferences through Kur, opens a screen, clicks views or list rows and checks the class and
 * extras of the next started Intent. Several tests store tur before opening a screen, since its
 * value decides whether the suggestion dialog appears; the counters air and airs are checked as
 * the screens are opened again. Locale-dependent checks rely on geriAl to restore the default.
 */
package com.obvotix.baby;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

/** Jobs 4-10: the main screens, the lists, the widget's menu and the widget. */
@RunWith(RobolectricTestRunner.class)
public class EkranTest {
    /**
     * A new instance per test holds the default from before that test's changes.
     */
    private final Locale yerel = Locale.getDefault();

    @After
    public void geriAl() {
        Locale.setDefault(yerel);
    }

    private static String sinif(Intent intent) {
        // Started intents are compared by the class name of their component.
        return intent.getComponent().getClassName();
    }

    @Test
    public void mactivityUcEkraniAcar() throws Exception {
        Kur.kurulum(0);
        // A stored gecengun makes the launcher route to Mactivity after the splash.
        Kur.sakla().edit().putInt("gecengun", 1).commit();
        Activity ana = Kur.splashSonrasi(Robolectric.buildActivity(acilis.class).setup().get());
        Kur.tikla(ana, R.string.gunluk);
        assertEquals(yenimenu.class.getName(), sinif(Kur.sonraki()));
        Kur.tikla(ana, R.string.bakim);
        assertEquals(menu.class.getName(), sinif(Kur.sonraki()));
        Kur.tikla(ana, R.string.fenerac);
        assertEquals(fener.class.getName(), sinif(Kur.sonraki()));
    }

    @Test
    public void yenimenuYasiGosterirResmeTiklayincaResimAcar() {
        // The birth is set 65 days back, and gunusu is allowed three days of slack either way.
        Kur.dogum("Ada", 65);
        Kur.sakla().edit().putInt("tur", 6).commit();
        yenimenu pano = Kur.ac(yenimenu.class);
        int gunu = Kur.sakla().getInt("gunusu", -1);
        assertTrue("gunusu " + gunu, Math.abs(gunu - 65) <= 3);
        // Months are days divided by 30 with integer division: 65 days gives " Ada  2 aylık", and
        // any value from 62 to 68 still gives 2.
        assertEquals(" Ada  " + gunu / 30 + " aylık", ((TextView) pano.findViewById(R.id.textb)).getText().toString());
        assertTrue(((TextView) pano.findViewById(R.id.txb)).getText().toString().startsWith(" " + gunu + " günlük "));
        ImageView resim = pano.findViewById(R.id.rsm);
        assertEquals(R.drawable.res, shadowOf(resim.getDrawable()).getCreatedFromResId());

        Kur.tikla(pano, R.string.faydali);
        assertEquals(menubilgi.class.getName(), sinif(Kur.sonraki()));
        // Tapping the picture starts ResimActivity with act 2 and finishes the dashboard.
        resim.performClick();
        Intent acilan = Kur.sonraki();
        assertEquals(ResimActivity.class.getName(), sinif(acilan));
        assertEquals(2, acilan.getIntExtra("act", 0));
        assertTrue(pano.isFinishing());

        // Born in a month of another length than this one: still counted by the clock.
        long dogdu = Kur.dogum("Ada", Kur.farkliAy());
        // Here the stored age must match Kur.gecenGun exactly, with no slack.
        Kur.ac(yenimenu.class);
        assertEquals(Kur.gecenGun(dogdu), Kur.sakla().getInt("gunusu", -1));
    }

    @Test
    public void yenimenuGirisleriKaydederAirDoner() {
        Kur.sakla().edit().putInt("tur", 6).commit();
        yenimenu pano = Kur.ac(yenimenu.class);
        // onResume builds the screen again, so one opening advances "air" twice.
        assertEquals(2, Kur.sakla().getInt("air", -1));
        // Eight buttons and eight preference keys are parallel arrays; each typed entry is stored
        // at the end of the value after a space, and the button label ends with it.
        int[] dugmeler = {R.id.Button9, R.id.Button02, R.id.button3, R.id.silo, R.id.ilac, R.id.sago,
                R.id.button8, R.id.Button03};
        String[] anahtarlar = {"bezin", "sonuykum", "kilom", "boyum", "ilac", "saglik", "notum", "sonbeslenme"};
        for (int i = 0; i < dugmeler.length; i++) {
            pano.findViewById(dugmeler[i]).performClick();
            Kur.yazVeBas("giris" + i, AlertDialog.BUTTON_POSITIVE);
            assertTrue(anahtarlar[i], Kur.sakla().getString(anahtarlar[i], "").endsWith(" giris" + i));
            assertTrue(((Button) pano.findViewById(dugmeler[i])).getText().toString().endsWith("giris" + i));
        }
        pano.findViewById(R.id.Button9).performClick();
        Kur.yazVeBas("iptal", AlertDialog.BUTTON_NEGATIVE);
        // The exact value " giris0" shows that bezin holds a single space before the entry, and
        // that the negative button left it untouched.
        assertEquals(" giris0", Kur.sakla().getString("bezin", null));

        Kur.ac(yenimenu.class);
        // After one more opening air reads 0 again.
        assertEquals(0, Kur.sakla().getInt("air", -1));
        // A new opening reloads the note, so the button reads nota followed by the stored text.
        Button not = Kur.ac(yenimenu.class).findViewById(R.id.button8);
        assertEquals(pano.getString(R.string.nota) + " giris6", not.getText().toString());
    }

    @Test
    public void yenimenuTavsiyeTurBesteGeriIkiBasis() {
        yenimenu pano = Kur.ac(yenimenu.class);
        // With no tur stored by this test, the first opening shows the yeniuyg suggestion and
        // stores tur 6.
        assertEquals(pano.getString(R.string.yeniuyg), shadowOf(Kur.diyalog()).getMessage());
        assertEquals(6, Kur.sakla().getInt("tur", 0));
        // The negative button opens rek with reklam 1.
        Kur.bas(AlertDialog.BUTTON_NEGATIVE);
        Intent rek = Kur.sonraki();
        assertEquals(com.obvotix.baby.rek.class.getName(), sinif(rek));
        assertEquals(1, rek.getIntExtra("reklam", 0));

        // Back needs two presses to finish the dashboard.
        pano.onBackPressed();
        assertFalse(pano.isFinishing());
        pano.onBackPressed();
        assertTrue(pano.isFinishing());
    }

    @Test
    public void resimActivitySecilenResmiKaydederYenimenuGosterir() throws Exception {
        Kur.sakla().edit().putInt("tur", 6).commit();
        Kur.ac(yenimenu.class).findViewById(R.id.rsm).performClick();
        ResimActivity secici = Kur.ac(Kur.sonraki());
        // The gallery request is read from Robolectric's record of startActivityForResult.
        Intent galeri = shadowOf(secici).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeri.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, galeri.getData());

        byte[] resim = Files.readAllBytes(new File("src/main/res/drawable/kat.png").toPath());
        // galeridenResim gives a URI for kat.png, and the copied baby.png must match its bytes
        // exactly.
        shadowOf(secici).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(Kur.galeridenResim("kat")));
        File kayit = new File(Environment.getExternalStorageDirectory(), "babyinfo/baby.png");
        assertArrayEquals(resim, Files.readAllBytes(kayit.toPath()));
        assertTrue(secici.isFinishing());
        yenimenu pano = Kur.ac(Kur.sonraki());
        // The dashboard opened afterwards shows the saved file as a BitmapDrawable instead of the
        // res drawable.
        assertTrue(((ImageView) pano.findViewById(R.id.rsm)).getDrawable() instanceof BitmapDrawable);

        // Cancelled: back to yenimenu, the picture stays.
        secici = Kur.ac(ResimActivity.class);
        // RESULT_CANCELED with null data skips the copy, yet yenimenu still opens and baby.png
        // keeps its bytes.
        shadowOf(secici).receiveResult(galeri, Activity.RESULT_CANCELED, null);
        assertEquals(yenimenu.class.getName(), sinif(Kur.sonraki()));
        assertArrayEquals(resim, Files.readAllBytes(kayit.toPath()));
    }

    private static Intent satiraTikla(ListView liste, int satir) {
        // getView builds the row to click, since a list that was never laid out may have no child
        // views; position and id are both the row index.
        liste.performItemClick(liste.getAdapter().getView(satir, null, liste), satir, satir);
        return Kur.sonraki();
    }

    @Test
    public void menuYediSatirEkranlariniAcar() {
        // Under the Turkish locale the first row reads Haftam with the hafta icon on its left.
        Locale.setDefault(new Locale("tr"));
        Kur.sakla().edit().putInt("tur", 6).commit();
        ListView liste = Kur.ac(menu.class).findViewById(R.id.listView1);
        // Seven rows map in order to seven screens.
        assertEquals(7, liste.getAdapter().getCount());
        TextView ilk = (TextView) liste.getAdapter().getView(0, null, liste);
        assertEquals("Haftam", ilk.getText().toString());
        assertEquals(R.drawable.hafta, shadowOf(ilk.getCompoundDrawables()[0]).getCreatedFromResId());
        Class<?>[] ekranlar = {haftam.class, bilgiler.class, uyku.class, beslen.class, emzirme.class, gelisim.class, asi.class};
        for (int i = 0; i < ekranlar.length; i++) {
            assertEquals(ekranlar[i].getName(), sinif(satiraTikla(liste, i)));
        }
        Locale.setDefault(Locale.ENGLISH);
        // Under English the last row opens pers page 5 instead of asi, so that row depends on the
        // locale.
        Intent pers = satiraTikla(liste, 6);
        assertEquals(com.obvotix.baby.pers.class.getName(), sinif(pers));
        assertEquals(5, pers.getIntExtra("sayfa", 0));
    }

    @Test
    public void menuTavsiyeyiTurIleGosterir() {
        // tur 10 brings up the suggestion and moves tur to 11, after which another opening shows
        // no dialog.
        Kur.sakla().edit().putInt("tur", 10).commit();
        menu liste = Kur.ac(menu.class);
        assertEquals(liste.getString(R.string.yeniuyg), shadowOf(Kur.diyalog()).getMessage());
        assertEquals(11, Kur.sakla().getInt("tur", 0));
        Kur.diyalog().dismiss();
        Kur.ac(menu.class);
        // The check reads the latest dialog, which is still the one dismissed above when the
        // second opening shows none.
        assertFalse(Kur.diyalog().isShowing());
    }

    @Test
    public void menubilgiOnSatirEkranlariniAcar() {
        Locale.setDefault(new Locale("tr"));
        menubilgi bilgi = Kur.ac(menubilgi.class);
        // airs is 1 after this first opening and 0 on the opening after back has finished the
        // screen.
        assertEquals(1, Kur.sakla().getInt("airs", -1));
        ListView liste = bilgi.findViewById(R.id.listView1);
        assertEquals(10, liste.getAdapter().getCount());
        // Nine rows open screens in order, with the int extra given where there is one; kati pages
        // run 3, 2, 1 and rek values 2, 1, 0, while ilkler and asi get none.
        Class<?>[] ekranlar = {pers.class, ilkler.class, asi.class, kati.class, kati.class, kati.class, rek.class, rek.class, rek.class};
        String[] ekstra = {"sayfa", null, null, "sayfa", "sayfa", "sayfa", "reklam", "reklam", "reklam"};
        int[] degerler = {4, 0, 0, 3, 2, 1, 2, 1, 0};
        for (int i = 0; i < ekranlar.length; i++) {
            Intent acilan = satiraTikla(liste, i);
            assertEquals(ekranlar[i].getName(), sinif(acilan));
            if (ekstra[i] != null) {
                assertEquals(degerler[i], acilan.getIntExtra(ekstra[i], -1));
            }
        }
        // The tenth row opens an https page through ACTION_VIEW.
        Intent gizlilik = satiraTikla(liste, 9);
        assertEquals(Intent.ACTION_VIEW, gizlilik.getAction());
        assertEquals("https", gizlilik.getData().getScheme());

        bilgi.onBackPressed();
        // Like the dashboard, menubilgi needs two back presses to finish.
        assertFalse(bilgi.isFinishing());
        bilgi.onBackPressed();
        assertTrue(bilgi.isFinishing());
        Kur.ac(menubilgi.class);
        assertEquals(0, Kur.sakla().getInt("airs", -1));
    }

    @Test
    public void sorKalanGunuGosterirDugmelerEkranlariAcar() {
        // Day 40 gives a toast of 6 days left and day 46 gives 0, so the days left are 46 minus
        // the day count.
        Kur.kurulum(40);
        sor menu = Kur.ac(sor.class);
        assertEquals("6 " + menu.getString(R.string.uysure), ShadowToast.getTextOfLatestToast());
        int[] dugmeler = {R.id.bak, R.id.em, R.id.uyo, R.id.haft};
        Class<?>[] ekranlar = {beslen.class, emzirme.class, uyku.class, Mactivity.class};
        for (int i = 0; i < dugmeler.length; i++) {
            menu.findViewById(dugmeler[i]).performClick();
            assertEquals(ekranlar[i].getName(), sinif(Kur.sonraki()));
        }
    }

    @Test
    public void sorDenemesi46GunSonraKapanir() {
        // Day 46 still opens with no dialog, and day 47 is the first day that shows the sureson
        // dialog.
        Kur.kurulum(46);
        sor menu = Kur.ac(sor.class);
        assertEquals("0 " + menu.getString(R.string.uysure), ShadowToast.getTextOfLatestToast());
        assertNull(Kur.diyalog());

        Kur.kurulum(47);
        menu = Kur.ac(sor.class);
        assertEquals(menu.getString(R.string.sureson), shadowOf(Kur.diyalog()).getMessage());
        // Either button finishes sor; the negative one first starts a market URI.
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
        assertTrue(menu.isFinishing());
        menu = Kur.ac(sor.class);
        Kur.bas(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("market", Kur.sonraki().getData().getScheme());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void widgetDugmesiSoruAcar() {
        AppWidgetManager yonetici = AppWidgetManager.getInstance(Kur.app());
        // createWidget runs tutwidget with the tutlistlay layout, and getViewFor returns that
        // widget's views, so clicking bibo fires its pending intent and starts sor.
        int id = shadowOf(yonetici).createWidget(tutwidget.class, R.layout.tutlistlay);
        shadowOf(yonetici).getViewFor(id).findViewById(R.id.bibo).performClick();
        assertEquals(sor.class.getName(), sinif(Kur.sonraki()));
    }
}
