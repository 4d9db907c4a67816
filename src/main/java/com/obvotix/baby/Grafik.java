/*
 * Builds a line chart from values stored in the "saklaXML" preferences and shows it inside
 * chart_container of the grafik layout. onCreate loads the layout and the preferences, then
 * openChart runs. openChart turns the comma-separated "tageldim" and "tkgeldim" strings into up to
 * "topay" points, and adds three fixed reference curves chosen by the "cins" flag. The four series
 * and four renderers are added in the same order, so renderer k styles series k.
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

public class Grafik extends Activity {

    String tageldi, tbgeldi, tkgeldi, tcgeldi;
    SharedPreferences.Editor editci;
    /**
     * Static, so it is held per class rather than per instance; onCreate assigns it before
     * openChart reads it.
     */
    static SharedPreferences ayarlar;
    boolean cins;
    int topay = 1;
	
    /**
     * Labels for the x axis: entry a is placed at x = a + 1, so "1" sits at x 1 and the last entry
     * at x 19.
     */
    private String[] mMonth = new String[] {
		"1", "2", "3", "4", "5", "6",
        "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "YAu"
    };
	
    private View mChart;
	
	/**
	 * Set by the cins branch in openChart; the loops read indexes 0..6, so each chosen array must
	 * hold seven values.
	 */
	int[] orta;
	int[] ortau;
	int[] ortaa;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		
        // Must run before openChart, which looks up chart_container in this layout.
        setContentView(R.layout.grafik);
	
        ayarlar = getSharedPreferences("saklaXML", MODE_PRIVATE);
        openChart();
    }

    private void openChart(){
		
		cins = ayarlar.getBoolean("cins", false);
		tageldi = ayarlar.getString("tageldim", "1");
		tkgeldi = ayarlar.getString("tkgeldim", "1");
		tcgeldi = ayarlar.getString("tcgeldim", "1");
		tbgeldi = ayarlar.getString("tbgeldim", "1");	
		// With the default 0 the point loop adds nothing, so only the three reference curves are
		// drawn.
		topay = ayarlar.getInt("topay", 0);
		
		String ayrac = ",";
		// Token 0 of each split is skipped and point i reads token i + 1 from both strings: "1,3"
		// and "1,5000" with topay 1 give one point at x 3, y 5000. Both strings need at least
		// topay + 1 tokens.
		String[] kgrec = tkgeldi.split(ayrac);
		String[] agrec = tageldi.split(ayrac);
		
		// yas[n] equals n, so the x value is the age token itself, and each age token must lie in
		// 0..18 to index this array.
		int[] yas = {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18};
		
		int[] ortaerk =   {3300,5820,7430,8550,9390,10100,10710};
		int[] ortakiz =   {3430,6380,8120,9260,10160,10900,11500};
		int[] ustkiz =    {4270,8100,10250,11580,12820,13720,14500};
		int[] altkiz =    {2580,4750,6210,7270,7960,8610,9130}; 
		int[] uster =     {4100,7240,9340,10820,11870,12730,13540};
		int[] alterk =    {2520,4480,5940,6850,7520,8090,8570};

		
        // true selects the kiz arrays and false the erk ones; as cins is a boolean, one branch
        // always runs.
        if (cins == true) {
                orta =  ortakiz;
                ortau = ustkiz;
                ortaa = altkiz;
        }else if (cins == false) {
                orta =  ortaerk;
                ortau = uster;
                ortaa = alterk;
        }

		// Bebek verileri 
		XYSeries bebekSerisi = new XYSeries(getString(R.string.bebem));
		// Üst sınır
		XYSeries ustgrf = new XYSeries(getString(R.string.ustsin));
        // Alt sınır
		XYSeries altgrf = new XYSeries(getString(R.string.altsin));
		// Orta sınır
		XYSeries ortagrf = new XYSeries(getString(R.string.orta));
		
		for (int i = 0 ; i<topay; i++) {
        	int ayri = Integer.parseInt(agrec[i+1].trim());
			int kgri = Integer.parseInt(kgrec[i+1].trim());
			bebekSerisi.add(yas[ayri],kgri);
		}

    	// Üst sınır ekleniyor
        for (int i = 0 ; i<=6; i++) {
          // x = yas[i * 3] gives 0, 3, 6, ..., 18, so the seven reference values span the same
          // 0..18 range as the stored points.
          ustgrf.add(yas[i * 3], ortau[i]);
        }
        // Alt sınır ekleniyor
        for (int i = 0 ; i<=6; i++) {
          altgrf.add(yas[i * 3], ortaa[i]);
        }
        // Orta sınır ekleniyor
        for (int i = 0 ; i<=6; i++) {
          ortagrf.add(yas[i * 3], orta[i]);
        }
		
        // Dataset oluşturuluyor
        XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();

        dataset.addSeries(bebekSerisi);
        dataset.addSeries(altgrf);
		dataset.addSeries(ustgrf);
		dataset.addSeries(ortagrf);
        
		XYSeriesRenderer ciz = new XYSeriesRenderer();
		ciz.setColor(Color.CYAN);
        ciz.setPointStyle(PointStyle.DIAMOND);
        ciz.setFillPoints(true);
        ciz.setLineWidth(6);
        ciz.setChartValuesTextSize(16);
        ciz.setDisplayChartValues(true);
		
		XYSeriesRenderer ciz1 = new XYSeriesRenderer();
		ciz1.setColor(Color.GREEN);
        ciz1.setPointStyle(PointStyle.CIRCLE);
        ciz1.setFillPoints(true);
        ciz1.setLineWidth(4);
        ciz1.setChartValuesTextSize(14);
        ciz1.setDisplayChartValues(true);
		
		XYSeriesRenderer ciz2 = new XYSeriesRenderer();
		ciz2.setColor(Color.RED);
        ciz2.setPointStyle(PointStyle.CIRCLE);
        ciz2.setFillPoints(true);
        ciz2.setLineWidth(4);
        ciz2.setChartValuesTextSize(14);
        ciz2.setDisplayChartValues(true);
		
		XYSeriesRenderer ciz3 = new XYSeriesRenderer();
		ciz3.setColor(Color.YELLOW);
        ciz3.setPointStyle(PointStyle.CIRCLE);
        ciz3.setFillPoints(true);
        ciz3.setLineWidth(4);
        // No chart value text size is set here, so this series keeps the renderer default instead
        // of 14.
        ciz3.setDisplayChartValues(true);
		
		

        XYMultipleSeriesRenderer ciz4 = new XYMultipleSeriesRenderer();
        
		
        ciz4.setXLabels(1);
        ciz4.setChartTitle(getString(R.string.kilogel));
        ciz4.setShowGrid(true);
        ciz4.setGridColor(Color.WHITE);
        ciz4.setYTitle(getString(R.string.kiloge));
		ciz4.setZoomButtonsVisible(true);	

        ciz4.setApplyBackgroundColor(true);
        ciz4.setBackgroundColor(Color.BLACK);
        ciz4.setMarginsColor(Color.BLACK);
        ciz4.setAxisTitleTextSize(20);
        ciz4.setChartTitleTextSize(20);
        ciz4.setLabelsTextSize(20);
        ciz4.setLegendTextSize(20);

        // Labels go at x 1..19 while data x values run 0..18, so x 0 gets no text label.
        for (int a = 0; a < 19 ; a++){
            ciz4.addXTextLabel(a+1, mMonth[a]);
    	}
	
		// Line rendere ekleniyor
		ciz4.addSeriesRenderer(ciz);
		// This order matches the dataset: green draws altgrf, red draws ustgrf and yellow draws
		// ortagrf.
		ciz4.addSeriesRenderer(ciz1);
		ciz4.addSeriesRenderer(ciz2);
		ciz4.addSeriesRenderer(ciz3);
		
		mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, ciz4);
		
		LinearLayout layout = findViewById(R.id.chart_container);
		
		// Attaches the chart view; each onCreate inflates a fresh layout, so one chart is added
		// per layout.
		layout.addView(mChart);

    }
}
