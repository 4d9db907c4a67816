// Stand-in for AChartEngine (org.achartengine), which no registry here serves: a small line chart
// written for Grafik and Grafikboy. The view draws the title, the grid, the x text labels and each
// series as a line in its renderer's colour and width, scaled to the view.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class ChartFactory {

    /**
     * Returns a plain View, unlike AChartEngine, whose getLineChartView returns its GraphicalView.
     */
    public static View getLineChartView(Context context, final XYMultipleSeriesDataset dataset,
            final XYMultipleSeriesRenderer renderer) {
        return new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawChart(canvas, getWidth(), getHeight(), dataset, renderer);
            }
        };
    }

    private static void drawChart(Canvas canvas, int width, int height,
            XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        float labelSize = renderer.getLabelsTextSize();
        float titleSize = renderer.getChartTitleTextSize();
        float left = labelSize * 3, top = titleSize * 2, right = width - labelSize, bottom = height - labelSize * 2;
        if (right <= left || bottom <= top) {
            return;
        }

        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            for (int i = 0; i < series.getItemCount(); i++) {
                minX = Math.min(minX, series.getX(i));
                maxX = Math.max(maxX, series.getX(i));
                minY = Math.min(minY, series.getY(i));
                maxY = Math.max(maxY, series.getY(i));
            }
        }
        for (double x : renderer.getXTextLabels().keySet()) {
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
        }
        if (minY > maxY) {
            minY = 0;
            maxY = 1;
        }
        if (maxX == minX) {
            maxX = minX + 1;
        }
        if (maxY == minY) {
            maxY = minY + 1;
        }
        double scaleX = (right - left) / (maxX - minX);
        double scaleY = (bottom - top) / (maxY - minY);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (renderer.isApplyBackgroundColor()) {
            canvas.drawColor(renderer.getMarginsColor());
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(left, top, right, bottom, paint);
        }

        paint.setColor(Color.LTGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(titleSize);
        canvas.drawText(renderer.getChartTitle(), width / 2f, titleSize * 1.3f, paint);

        paint.setTextSize(labelSize);
        for (Map.Entry<Double, String> label : renderer.getXTextLabels().entrySet()) {
            float x = (float) (left + (label.getKey() - minX) * scaleX);
            paint.setColor(Color.LTGRAY);
            canvas.drawText(label.getValue(), x, bottom + labelSize * 1.5f, paint);
            if (renderer.isShowGrid()) {
                paint.setColor(renderer.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }
        if (renderer.isShowGrid()) {
            paint.setColor(renderer.getGridColor());
            for (int i = 0; i <= 4; i++) {
                float y = top + (bottom - top) * i / 4f;
                canvas.drawLine(left, y, right, y, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            paint.setColor(seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer.getLineWidth());
            // Every point is drawn as a circle with the line width as its radius, whatever point
            // style the series renderer names, unlike AChartEngine, which draws the renderer's
            // point style.
            for (int i = 0; i < series.getItemCount(); i++) {
                canvas.drawCircle((float) (left + (series.getX(i) - minX) * scaleX),
                        (float) (bottom - (series.getY(i) - minY) * scaleY), seriesRenderer.getLineWidth(), paint);
                if (i == 0) {
                    continue;
                }
                canvas.drawLine((float) (left + (series.getX(i - 1) - minX) * scaleX),
                        (float) (bottom - (series.getY(i - 1) - minY) * scaleY),
                        (float) (left + (series.getX(i) - minX) * scaleX),
                        (float) (bottom - (series.getY(i) - minY) * scaleY), paint);
            }
        }
    }
}
