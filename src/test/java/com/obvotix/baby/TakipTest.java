/*
 * Robolectric tests drive the app's tracker screens (haftam, bilgiler, uyku, beslen, emzirme,
 * gelisim) and both chart screens through Kur. Each test opens an activity, clicks its buttons,
 * fills and presses its dialogs, and then checks three things: what was stored in the "saklaXML"
 * preferences, what the views show, and which activity was started next. Timed spans are set with
 * ShadowSystemClock.advanceBy, so every measured duration is exact. Some screens save by finishing
 * and starting themselves again, so the tests carry on with Kur.ac(Kur.sonraki()) on the new
 * instance. Robolectric gives each test a fresh application, so stored values do not carry over
 * between tests.
 */
package com.obvotix.baby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Jobs 11-18: the trackers and the growth charts. */
@RunWith(RobolectricTestRunner.class)
public class TakipTest {

    /**
     * Casts the found view to TextView, so an id whose view is not a TextView fails the test with
     * a ClassCastException.
     */
    private static String metin(Activity ekran, int id) {
        return ((TextView) ekran.findViewById(id)).getText().toString();
    }

    /** Opens haftam with a birth date that it counts as exactly this many days. */
    private static haftam haftamGunu(int hedef) {
        // Kur.dogum sets the birth date a minute before now in calendar days, but haftam computes
        // its own count into "gunusu", and the two can differ by a day. The loop moves the date by
        // the miss and retries, up to three times. For example, with a target of 10 and a first
        // count of 9, "once" becomes 11 and the second try usually lands on 10.
        int once = hedef;
        for (int i = 0; i < 3; i++) {
            Kur.dogum("Ada", once);
            haftam ekran = Kur.ac(haftam.class);
            // A -1 here means this haftam instance did not store its count.
            int gunu = Kur.sakla().getInt("gunusu", -1);
            if (gunu == hedef) {
                return ekran;
            }
            // Each retry opens a new haftam, which recounts from the newly stored date.
            once += hedef - gunu;
        }
        throw new AssertionError("no birth date counts as day " + hedef);
    }

    @Test
    public void haftamGunuHaftayiPaylasir() {
        // Day 10 falls in the range that the labelling test below maps to ikihafta.
        haftam ekran = haftamGunu(10);
        assertEquals(ekran.getString(R.string.ikihafta), metin(ekran, R.id.haftaliktex));
        assertTrue(metin(ekran, R.id.txb).startsWith("Ada 10 günlük"));
        ekran.findViewById(R.id.paylas).performClick();
        // The share button starts a chooser, and the actual ACTION_SEND intent rides inside it as
        // EXTRA_INTENT.
        Intent paylas = Kur.sonraki().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, paylas.getAction());
        assertTrue(paylas.getStringExtra(Intent.EXTRA_TEXT).startsWith("Ada bugün 10 günlük"));

        // Born in a month of another length than this one: still counted by the clock.
        long dogdu = Kur.dogum("Ada", Kur.farkliAy());
        Kur.ac(haftam.class);
        // Kur.gecenGun truncates elapsed milliseconds to whole days. For example, a birth 40 days
        // and one minute ago gives 40, which is what haftam must store.
        assertEquals(Kur.gecenGun(dogdu), Kur.sakla().getInt("gunusu", -1));
    }

    @Test
    public void haftamEtiketAraliklari() {
        // Each day count is paired by index with the label in yazilar, so both arrays must stay
        // the same length and in step. The pairs 7/8 and 336/337 sit on either side of a label
        // boundary.
        int[] gunler = {7, 8, 336, 337, 518, 609, 761};
        int[] yazilar = {R.string.birhafta, R.string.ikihafta, R.string.ksekizhafta, R.string.onikih,
                R.string.onsekizay, R.string.yirmiay, R.string.yirmibesay};
        for (int i = 0; i < gunler.length; i++) {
            // haftamGunu is used so that each day count is the exact one haftam computes, not a
            // calendar guess.
            haftam ekran = haftamGunu(gunler[i]);
            assertEquals("day " + gunler[i], ekran.getString(yazilar[i]), metin(ekran, R.id.haftaliktex));
        }
    }

    @Test
    public void bilgilerAyYazisiSecilenResmiGosterir() throws Exception {
        // bilgiler reads "gunusu" directly, so the test stores 40 instead of setting a birth date.
        Kur.sakla().edit().putInt("gunusu", 40).commit();
        bilgiler ekran = Kur.ac(bilgiler.class);
        assertEquals(ekran.getString(R.string.ikiay), metin(ekran, R.id.ayliktex));
        ekran.findViewById(R.id.imay).performClick();
        // The first tap on the picture asks the gallery for an image with a result.
        Intent galeri = shadowOf(ekran).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, galeri.getAction());

        // This feeds the pick back as a RESULT_OK with a file Uri of a copied drawable. bilgiler
        // then saves it under its external files directory and stores the path "/resimay.png".
        shadowOf(ekran).receiveResult(galeri, Activity.RESULT_OK, new Intent().setData(Kur.galeridenResim("ay")));
        assertEquals("/resimay.png", Kur.sakla().getString("resimay", null));
        assertTrue(new File(ekran.getExternalFilesDir(null), "babyinfo/resimay.png").exists());

        // Once a picture is stored, the same tap finishes bilgiler and starts a new one. The test
        // opens that new instance and checks that it loaded the saved file as a bitmap.
        ekran.findViewById(R.id.imay).performClick();
        assertTrue(ekran.isFinishing());
        bilgiler yeni = Kur.ac(Kur.sonraki());
        assertTrue(((android.widget.ImageView) yeni.findViewById(R.id.imay)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void bilgilerEtiketAraliklari() {
        // Each count is paired by index with its label. The pairs 30/31 and 365/366 test the edges
        // of a month label and a year label, and 0 shows that a zero count still gets the first
        // label.
        int[] gunler = {0, 30, 31, 365, 366, 800};
        int[] yazilar = {R.string.biray, R.string.biray, R.string.ikiay, R.string.onikiay, R.string.onucay, R.string.yirmibesaya};
        for (int i = 0; i < gunler.length; i++) {
            Kur.sakla().edit().putInt("gunusu", gunler[i]).commit();
            bilgiler ekran = Kur.ac(bilgiler.class);
            assertEquals("day " + gunler[i], ekran.getString(yazilar[i]), metin(ekran, R.id.ayliktex));
        }
    }

    @Test
    public void uykuSayaciKaydederYenimenuGosterir() {
        // The first tap starts the sleep timer and relabels the button. The second tap, 90
        // simulated minutes later, stops the timer and logs the span.
        uyku ekran = Kur.ac(uyku.class);
        Button dugme = ekran.findViewById(R.id.uyudu);
        dugme.performClick();
        assertEquals(ekran.getString(R.string.buyandi), dugme.getText().toString());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(90));
        dugme.performClick();

        // "uykusaat" holds the total in minutes, so 90 minutes is shown as "1:30" and as "1 : 30"
        // in the total line.
        assertEquals(90, Kur.sakla().getInt("uykusaat", 0));
        String basladi = Kur.sakla().getString("ilktarih", null);
        assertTrue(Kur.sakla().getString("uyunan", "").startsWith(basladi + " -- "));
        assertTrue(metin(ekran, R.id.uykular).contains("1:30"));
        assertEquals("Toplam 1 : 30 saat uyku", metin(ekran, R.id.ilkuyuma));
        // "buton" false records that no sleep timer is running anymore.
        assertFalse(Kur.sakla().getBoolean("buton", true));
        String son = Kur.sakla().getString("sonuykum", null);
        assertTrue(son.startsWith(basladi + " - "));

        Kur.sakla().edit().putInt("tur", 6).commit();
        // yenimenu is opened with "tur" set to 6, the value under which this test expects Button02
        // to end with the last sleep string stored in "sonuykum".
        assertTrue(metin(Kur.ac(yenimenu.class), R.id.Button02).endsWith(son));
    }

    @Test
    public void uykuSuranSayacDevamEderTemizle() {
        // The timer is started on one instance and left running. The next instance must pick up
        // the running state from preferences.
        Kur.ac(uyku.class).findViewById(R.id.uyudu).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(20));
        // These prestored totals check that stopping adds to them: 100 + 20 minutes gives 120, and
        // the new log line goes above "eski".
        Kur.sakla().edit().putInt("uykusaat", 100).putString("uyunan", "eski").commit();
        uyku ekran = Kur.ac(uyku.class);
        Button dugme = ekran.findViewById(R.id.uyudu);
        assertEquals(ekran.getString(R.string.buyandi), dugme.getText().toString());
        dugme.performClick();
        assertEquals(120, Kur.sakla().getInt("uykusaat", 0));
        String[] satirlar = Kur.sakla().getString("uyunan", "").split("\n");
        assertTrue(satirlar[0].contains("0:20"));
        assertEquals("eski", satirlar[1]);

        // The clear button empties both stored values and restores the empty-state text.
        ekran.findViewById(R.id.siler).performClick();
        assertEquals(0, Kur.sakla().getInt("uykusaat", -1));
        assertEquals("", Kur.sakla().getString("uyunan", null));
        assertEquals(ekran.getString(R.string.bugilkuy), metin(ekran, R.id.ilkuyuma));
    }

    @Test
    public void beslenGunlugeYazarYenimenuGosterir() {
        beslen ekran = Kur.ac(beslen.class);
        // The bak dialog takes free text. A positive press logs "<zaman>  muhallebi yedi" and sets
        // the last-feeding summary from ekran.sat. The test reads the zaman and sat fields
        // directly.
        ekran.findViewById(R.id.bak).performClick();
        Kur.yazVeBas("muhallebi", AlertDialog.BUTTON_POSITIVE);
        assertEquals("- " + ekran.zaman + "  muhallebi yedi\n", Kur.sakla().getString("yemek", null));
        assertEquals(ekran.sat + " muhallebi", Kur.sakla().getString("sonbeslenme", null));
        // For the bez dialog, positive logs a "Çiş yaptı" line and stores ekran.sat in "bezin".
        ekran.findViewById(R.id.bez).performClick();
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ekran.sat, Kur.sakla().getString("bezin", null));
        assertTrue(metin(ekran, R.id.bakim).startsWith("- " + ekran.zaman + "  Çiş yaptı\n"));

        Kur.sakla().edit().putInt("tur", 6).commit();
        yenimenu pano = Kur.ac(yenimenu.class);
        assertTrue(metin(pano, R.id.Button9).endsWith(ekran.sat));
        assertTrue(metin(pano, R.id.Button03).endsWith("muhallebi"));
    }

    @Test
    public void beslenKayitlarUsteEklenirSaatYeniGun() {
        beslen ekran = Kur.ac(beslen.class);
        // The start time is kept here because the Butel step below changes the time that later
        // entries carry.
        String ilk = ekran.zaman;
        ekran.findViewById(R.id.emen).performClick();
        // The same emen dialog logs the typed minutes as the left side on a positive press and as
        // the right side on a negative press. Only the last press sets "sonbeslenme".
        Kur.yazVeBas("5", AlertDialog.BUTTON_POSITIVE);
        ekran.findViewById(R.id.emen).performClick();
        Kur.yazVeBas("7", AlertDialog.BUTTON_NEGATIVE);
        assertEquals(ekran.sat + "  Süre: 7", Kur.sakla().getString("sonbeslenme", null));
        ekran.findViewById(R.id.banyo).performClick();
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
        ekran.findViewById(R.id.banyo).performClick();
        Kur.bas(AlertDialog.BUTTON_NEGATIVE);
        ekran.findViewById(R.id.Butel).performClick();
        // Butel sets the time text for entries made after it, so the following Kaka line carries
        // "01/02 - 09:00".
        Kur.yazVeBas("01/02 - 09:00", AlertDialog.BUTTON_POSITIVE);
        ekran.findViewById(R.id.bez).performClick();
        Kur.bas(AlertDialog.BUTTON_NEGATIVE);
        // Entries are prepended, so the log reads newest first. Each line is "- <time>  <text>\n".
        String beklenen = "- 01/02 - 09:00  Kaka yaptı\n- " + ilk + "  Duş aldı\n- " + ilk + "  Banyo yaptı\n- "
                + ilk + "  7 dk sağ göğüs\n- " + ilk + "  5 dk sol göğüs\n";
        assertEquals(beklenen, Kur.sakla().getString("yemek", null));
        assertEquals(ekran.sat, Kur.sakla().getString("bezin", null));

        // yenign empties the log, finishes the screen and starts beslen again.
        ekran.findViewById(R.id.yenign).performClick();
        assertEquals("", Kur.sakla().getString("yemek", null));
        assertTrue(ekran.isFinishing());
        assertEquals(beslen.class.getName(), Kur.sonraki().getComponent().getClassName());
    }

    @Test
    public void emzirmeSagVeBiberonSayar() {
        emzirme ekran = Kur.ac(emzirme.class);
        Button sag = ekran.findViewById(R.id.sag);
        sag.performClick();
        assertEquals(ekran.getString(R.string.durdur), sag.getText().toString());
        // 5 minutes 3 seconds is logged as "5:3". Seconds are not zero-padded, and "emen" gains
        // whole minutes only.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5 * 60 + 3));
        sag.performClick();
        assertEquals(5, Kur.sakla().getInt("emen", 0));
        assertEquals("Sağ \t 5:3 \t dk:sn \t " + ekran.zmn + "\n", Kur.sakla().getString("beslenme", null));
        assertEquals(ekran.sat + "  Süre: 5:3", Kur.sakla().getString("sonbeslenme", null));

        // The first bottle tap only starts its timer and shows the biber toast. The second tap,
        // two minutes later, asks for the amount.
        ekran.findViewById(R.id.biberon).performClick();
        assertEquals(ekran.getString(R.string.biber), ShadowToast.getTextOfLatestToast());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        ekran.findViewById(R.id.biberon).performClick();
        Kur.yazVeBas("120", AlertDialog.BUTTON_POSITIVE);
        // 5 minutes from the right side plus 2 from the bottle gives 7. The bottle line is placed
        // above the earlier "Sağ" line.
        assertEquals(7, Kur.sakla().getInt("emen", 0));
        assertTrue(metin(ekran, R.id.satir).startsWith("Biberon 2:0 \t dk:sn \t " + ekran.zmn + " \t120 ml.\nSağ"));
        // "bol" false shows that the bottle timer is no longer running.
        assertFalse(Kur.sakla().getBoolean("bol", true));
    }

    @Test
    public void emzirmeSuranSayacDevamEderIptalSifirla() {
        // A left-side timer is started here and left running, so the next instance must restore it
        // from preferences.
        Kur.ac(emzirme.class).findViewById(R.id.sol).performClick();
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        emzirme ekran = Kur.ac(emzirme.class);
        Button sol = ekran.findViewById(R.id.sol);
        assertEquals(ekran.getString(R.string.durdur), sol.getText().toString());
        sol.performClick();
        assertEquals(3, Kur.sakla().getInt("emen", 0));
        assertTrue(Kur.sakla().getString("beslenme", "").startsWith("Sol \t 3:0"));

        // A cancelled bottle amount logs nothing.
        ekran.findViewById(R.id.biberon).performClick();
        // Four minutes pass between the two taps, but cancelling the amount dialog must leave
        // "emen" at 3.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        ekran.findViewById(R.id.biberon).performClick();
        Kur.bas(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(3, Kur.sakla().getInt("emen", 0));
        assertFalse(Kur.sakla().getBoolean("bol", true));

        // yenign resets the feeding total and the log, then starts emzirme again.
        ekran.findViewById(R.id.yenign).performClick();
        assertEquals(0, Kur.sakla().getInt("emen", -1));
        assertEquals("", Kur.sakla().getString("beslenme", null));
        assertEquals(emzirme.class.getName(), Kur.sonraki().getComponent().getClassName());
    }

    /**
     * Opens the add-measurement dialog by its label. Children 1, 3 and 5 of the dialog view are
     * the month, height and weight fields, and this layout order is what the helper depends on.
     */
    static void olcumEkle(gelisim ekran, String ay, String boy, String kilo) {
        Kur.tikla(ekran, R.string.olcumekle);
        ViewGroup alanlar = (ViewGroup) shadowOf(Kur.diyalog()).getView();
        ((EditText) alanlar.getChildAt(1)).setText(ay);
        ((EditText) alanlar.getChildAt(3)).setText(boy);
        ((EditText) alanlar.getChildAt(5)).setText(kilo);
        // A valid measurement finishes gelisim and starts it again, so callers continue on
        // Kur.sonraki().
        Kur.bas(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void gelisimOlcumuKaydederDosyalaraYazar() throws Exception {
        gelisim ekran = Kur.ac(gelisim.class);
        // After a first measurement of month 2, 58 cm and 5200 g, the count and the per-series
        // strings show how each value is appended. Copies also go to lenght.txt and weight.txt
        // under "babyinfo" on external storage.
        olcumEkle(ekran, "2", "58", "5200");
        assertEquals(1, Kur.sakla().getInt("topay", 0));
        assertEquals("2. ay \n ", Kur.sakla().getString("ageldim", null));
        assertEquals("1,2", Kur.sakla().getString("tageldim", null));
        assertEquals(" ,58", Kur.sakla().getString("tbgeldim", null));
        assertEquals(" ,5200", Kur.sakla().getString("tkgeldim", null));
        assertEquals("5200 GR ", Kur.sakla().getString("kilom", null));
        File klasor = new File(Environment.getExternalStorageDirectory(), "babyinfo");
        assertEquals("58 CM   \n ", new String(Files.readAllBytes(new File(klasor, "lenght.txt").toPath()), "UTF-8"));
        assertEquals("5200 GR  \n ", new String(Files.readAllBytes(new File(klasor, "weight.txt").toPath()), "UTF-8"));
        assertTrue(ekran.isFinishing());

        // A second measurement is added on the restarted screen. The month list shows the newest
        // first.
        gelisim yeni = Kur.ac(Kur.sonraki());
        olcumEkle(yeni, "4", "63", "6400");
        yeni = Kur.ac(Kur.sonraki());
        assertEquals("4. ay \n2. ay \n ", metin(yeni, R.id.ilktx));
        yeni.findViewById(R.id.tarih).performClick();
        assertEquals(Grafik.class.getName(), Kur.sonraki().getComponent().getClassName());
        yeni.findViewById(R.id.grafikb).performClick();
        assertEquals(Grafikboy.class.getName(), Kur.sonraki().getComponent().getClassName());

        // The not button clears the measurement count and the month list back to " ".
        yeni.findViewById(R.id.not).performClick();
        assertEquals(0, Kur.sakla().getInt("topay", -1));
        assertEquals(" ", Kur.sakla().getString("ageldim", null));
    }

    @Test
    public void gelisimHataliOlcumKaydedilmezGrafikUyarisi() {
        gelisim ekran = Kur.ac(gelisim.class);
        // With no measurements, both chart buttons show the aygir toast instead of starting a
        // chart.
        ekran.findViewById(R.id.tarih).performClick();
        assertEquals(ekran.getString(R.string.aygir), ShadowToast.getTextOfLatestToast());
        ekran.findViewById(R.id.grafikb).performClick();
        assertEquals(ekran.getString(R.string.aygir), ShadowToast.getTextOfLatestToast());

        // With "buaya" set to 6, an empty field gives aygir. Months 19 and 5 give aysiram, and
        // month 6 is accepted.
        Kur.sakla().edit().putInt("buaya", 6).commit();
        String[][] hatalar = {{"", "60", "6000"}, {"7", "", "6000"}, {"7", "60", ""}, {"19", "60", "6000"}, {"5", "60", "6000"}};
        int[] mesajlar = {R.string.aygir, R.string.aygir, R.string.aygir, R.string.aysiram, R.string.aysiram};
        for (int i = 0; i < hatalar.length; i++) {
            olcumEkle(ekran, hatalar[i][0], hatalar[i][1], hatalar[i][2]);
            // Each rejection shows an "ERROR" dialog, stores nothing and keeps the screen open, so
            // the same instance takes the next attempt.
            assertEquals("ERROR", shadowOf(Kur.diyalog()).getTitle());
            assertEquals(ekran.getString(mesajlar[i]), shadowOf(Kur.diyalog()).getMessage());
            assertEquals(0, Kur.sakla().getInt("topay", 0));
            assertFalse(ekran.isFinishing());
        }
        olcumEkle(ekran, "6", "60", "6000");
        assertEquals(1, Kur.sakla().getInt("topay", 0));
    }

    /**
     * Stores "cins" and adds two measurements, following each restart. It then presses the chart
     * button and checks that the started chart puts exactly one view into chart_container.
     */
    private static void grafikAc(Class<? extends Activity> grafik, int dugme, boolean cins) throws Exception {
        Kur.sakla().edit().putBoolean("cins", cins).commit();
        gelisim ekran = Kur.ac(gelisim.class);
        olcumEkle(ekran, "1", "54", "4100");
        olcumEkle(Kur.ac(Kur.sonraki()), "3", "61", "6000");
        Kur.ac(Kur.sonraki()).findViewById(dugme).performClick();
        Activity cizelge = Kur.ac(Kur.sonraki());
        assertEquals(grafik, cizelge.getClass());
        LinearLayout kap = cizelge.findViewById(R.id.chart_container);
        assertEquals(1, kap.getChildCount());
    }

    @Test
    public void grafikKiloCizelgesi() throws Exception {
        // Even with no stored measurements, Grafik still puts its single chart view into the
        // container.
        LinearLayout bos = Kur.ac(Grafik.class).findViewById(R.id.chart_container);
        assertEquals(1, bos.getChildCount());
        grafikAc(Grafik.class, R.id.tarih, false);
    }

    @Test
    public void grafikboyBoyCizelgesi() throws Exception {
        grafikAc(Grafikboy.class, R.id.grafikb, true);
    }
}
