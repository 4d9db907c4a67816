// Stand-in for AChartEngine (org.achartengine), which no registry here serves: the point styles
// that Grafik and Grafikboy name.
package org.achartengine.chart;

public enum PointStyle { CIRCLE, DIAMOND }
