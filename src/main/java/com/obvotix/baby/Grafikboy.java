/*
 * Builds the same kind of chart as Grafik, but its y values come from the "tbgeldim" preference
 * string and it uses its own reference arrays and title strings. onCreate inflates the grafik
 * layout and opens "saklaXML", then openChart reads the stored strings and the "topay" count, adds
 * the stored points and three reference curves picked by "cins", and hangs the chart view in
 * chart_container. The dataset and the multi-renderer must receive their series and renderers in
 * matching order.
 */
package com.obvotix.baby;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class Grafikboy extends Activity {

    String tageldi, tbgeldi, tkgeldi, tcgeldi;
    SharedPreferences.Editor editci;
    static SharedPreferences ayarlar;
    boolean cins;
    /**
     * The initial 1 is replaced in openChart by the stored "topay", or by 0 when the key is
     * missing.
     */
    int topay=1;
	
    /**
     * Entry a is labelled at x = a + 1, so "1" sits at x 1 and the final entry at x 19, one past
     * the last data x.
     */
    private String[] mMonth = new String[] {
		"1", "2", "3", "4", "5", "6",
        "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "YAu"
    };
	
    private View mChart;
	
	/**
	 * Set by the cins branch; the reference loops read indexes 0..6, so each chosen array needs
	 * seven entries.
	 */
	int[] orta;
	int[] ortau;
	int[]ortaa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        setContentView(R.layout.grafik);
	
        // Assigned before openChart runs, since openChart reads it straight away.
        ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
        openChart();
    }

    private void openChart(){
		
		cins = ayarlar.getBoolean("cins", false);
		tageldi = ayarlar.getString("tageldim", "1");
		tkgeldi = ayarlar.getString("tkgeldim", "1");
		tcgeldi = ayarlar.getString("tcgeldim", "1");
		tbgeldi = ayarlar.getString("tbgeldim", "1");
		topay = ayarlar.getInt("topay", 0);
		
		String ayrac = ",";
		// Y values come from "tbgeldim" here, x values still from "tageldim". Token 0 of each is
		// skipped: with topay 2, "1,0,3" and "1,49,60" yield (0, 49) and (3, 60).
		String[] kgrec = tbgeldi.split(ayrac);
		String[] agrec = tageldi.split(ayrac);
		
		int[] yas = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18};
		
		int[] ortaerk =   {49,60,67,71,75,79,82};
		int[] ortakiz =   {50,61,68,73,77,80,83};
		
		int[] ustkiz =    {54,67,73,78,83,87,90};
		int[] altkiz =    {46,56,63,67,71,74,77}; 
		int[] uster =     {53,65,71,76,80,84,88};
		int[] alterk =    {45,55,62,66,70,73,76};

		// true picks the kiz arrays, false the erk ones; one branch always runs.
		if (cins == true) {
			orta =  ortakiz;
			ortau = ustkiz;
			ortaa = altkiz;
		}
		else if (cins == false) {
			orta =  ortaerk;
			ortau = uster;
			ortaa = alterk;
		}
		// Boy değerlerinin serisi
        XYSeries bebekSerisi = new XYSeries(getString(R.string.bebem));
        // Üst sınır değerlerinin serisi
		XYSeries ustgrf = new XYSeries(getString(R.string.ustsin));
        // Alt sınır değerlerinin serisi
		XYSeries altgrf = new XYSeries(getString(R.string.altsin));
		// Orta sınır değerlerinin serisi
		XYSeries ortagrf = new XYSeries(getString(R.string.orta));
		
        // Listeden tokenlara ayırarak değerleri ekliyoruz
		for (int i = 0 ; i<topay; i++) {
        	int ayri =Integer.parseInt(agrec[i+1].trim());
        	int kgri =Integer.parseInt(kgrec[i+1].trim());
        	// ayri must be 0..18 to index yas; as yas[n] is n, the x value equals the token.
        	bebekSerisi.add(yas[ayri],kgri);
		}

    	// Üst sınır değerlerini ekliyoruz
        for (int i = 0 ; i<=6; i++) {
          // x values 0, 3, 6, ..., 18 match the seven entries of each reference array.
          ustgrf.add(yas[i * 3], ortau[i]);
        }

        // Alt sınır değerlerini ekliyoruz
        for (int i = 0 ; i<=6; i++) {
          altgrf.add(yas[i * 3], ortaa[i]);
        }

        // Orta sınır değerlerini ekliyoruz
        for (int i = 0 ; i<=6; i++) {
          ortagrf.add(yas[i * 3], orta[i]);
        }
        // Dataset'i oluşturuzuyoruz
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
		
		// Serileri reteliyoruz
        dataset.addSeries(bebekSerisi);
        // This order fixes which renderer styles which series: cyan the stored points, green
        // altgrf, red ustgrf, yellow ortagrf.
        dataset.addSeries(altgrf);
		dataset.addSeries(ustgrf);
		dataset.addSeries(ortagrf);
        
		// Çizgi çizer
		XYSeriesRenderer ciz = new XYSeriesRenderer();
		// Çizgi rengi
		ciz.setColor(Color.CYAN);
		// Çizgi tipi
        ciz.setPointStyle(PointStyle.DIAMOND);
        ciz.setFillPoints(true);
        ciz.setLineWidth(6);
        // Çizgi değer yazı boyutu        
        ciz.setChartValuesTextSize(16);
        // Değerlerin gözükmesi için
        ciz.setDisplayChartValues(true);
		
		// Yukarıdaki satırların tekrarı
		XYSeriesRenderer ciz1 = new XYSeriesRenderer();
		ciz1.setColor(Color.GREEN);
        ciz1.setPointStyle(PointStyle.CIRCLE);
        ciz1.setFillPoints(true);
        ciz1.setLineWidth(4);
        ciz1.setChartValuesTextSize(14);
        ciz1.setDisplayChartValues(true);
		
		// Yukarıdaki satırların tekrarı
		XYSeriesRenderer ciz2 = new XYSeriesRenderer();
		ciz2.setColor(Color.RED);
        ciz2.setPointStyle(PointStyle.CIRCLE);
        ciz2.setFillPoints(true);
        ciz2.setLineWidth(4);
        ciz2.setChartValuesTextSize(14);
        ciz2.setDisplayChartValues(true);
		
		// Yukarıdaki satırların tekrarı
		XYSeriesRenderer ciz3 = new XYSeriesRenderer();
		ciz3.setColor(Color.YELLOW);
        ciz3.setPointStyle(PointStyle.CIRCLE);
        ciz3.setFillPoints(true);
        ciz3.setLineWidth(4);
        // No chart value text size is set, so this series keeps the renderer default rather than
        // 14.
        ciz3.setDisplayChartValues(true);
		
		
        XYMultipleSeriesRenderer ciz4 = new XYMultipleSeriesRenderer();
        
        ciz4.setXLabels(1);
        ciz4.setChartTitle(getString(R.string.boygel));
        ciz4.setYTitle(getString(R.string.boyge));
		ciz4.setZoomButtonsVisible(true);
        ciz4.setShowGrid(true);
        ciz4.setGridColor(Color.WHITE);
        // Görsel dokunuşlar
        ciz4.setApplyBackgroundColor(true);
        ciz4.setBackgroundColor(Color.BLACK);
        ciz4.setMarginsColor(Color.BLACK);
        ciz4.setAxisTitleTextSize(20);
        ciz4.setChartTitleTextSize(20);
        ciz4.setLabelsTextSize(20);
        ciz4.setLegendTextSize(20);

        for (int a = 0; a < 19 ; a++){
            ciz4.addXTextLabel(a+1, mMonth[a]);
    	}
		// Oluşturduğumuz çizgi çizicileri grafiğe uyguluyoruz
		ciz4.addSeriesRenderer(ciz);
		// Renderers pair with series by position, so reordering these calls without the addSeries
		// calls recolours the curves.
		ciz4.addSeriesRenderer(ciz1);
		ciz4.addSeriesRenderer(ciz2);
		ciz4.addSeriesRenderer(ciz3);
		// Grafiği çiziyoruz
		mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, ciz4);
		
		// The lookup needs setContentView in onCreate to have run first, as chart_container lives
		// in the grafik layout.
		LinearLayout layout = findViewById(R.id.chart_container);
		// Oluşan grafiği Layout'a ekliyoruz
		layout.addView(mChart);

    }
}
