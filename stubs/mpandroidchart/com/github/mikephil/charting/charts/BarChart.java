// Part of a small stand-in for MPAndroidChart, which the package registries here do not serve.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Locale;

/**
 * Draws the first data set's entries as bars, scaled against the left axis (minimum, spaceTop),
 * with the x axis formatter's label under each bar and, when drawValueAboveBar is on, the value
 * above it. Legend, description, grid and zoom settings are stored only.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint barPaint = new Paint(), labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG),
            valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow, drawValueAboveBar = true, pinchZoom, drawGridBackground = true;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.DKGRAY);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(BarData data) { this.data = data; invalidate(); }
    public BarData getData() { return data; }
    public void notifyDataSetChanged() { invalidate(); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }

    /**
     * Bar shadow, max visible value count, pinch zoom and grid background are stored but never
     * read here, whereas the real chart draws grey bar shadows and a grid background, hides values
     * past the count and handles pinch gestures.
     */
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; invalidate(); }
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) return;
        // Only the first data set is drawn here, whereas the real chart draws every data set in
        // the data.
        IBarDataSet set = data.getDataSetByIndex(0);
        int n = set.getEntryCount();
        if (n == 0) return;
        float dp = getResources().getDisplayMetrics().density;

        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        int iconRoom = 0;
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntryForIndex(i);
            minX = Math.min(minX, e.getX());
            maxX = Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
            if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                iconRoom = Math.max(iconRoom, iconSize(e.getIcon(), dp));
            }
        }
        float bottomY = axisLeft.hasCustomAxisMinimum() ? axisLeft.getAxisMinimum() : minY;
        float topY = Math.max(maxY, bottomY);
        topY += (topY - bottomY) * axisLeft.getSpaceTop() / 100f;
        if (topY <= bottomY) topY = bottomY + 1f;
        float base = Math.min(Math.max(0f, bottomY), topY); // bars grow from zero, kept in range

        labelPaint.setTextSize(xAxis.getTextSize() * dp);
        labelPaint.setTypeface(xAxis.getTypeface());
        valuePaint.setTextSize(data.getValueTextSize() * dp);
        valuePaint.setTypeface(data.getValueTypeface());
        float gap = 4f * dp;
        float labelRoom = xAxis.isEnabled() ? labelPaint.getFontSpacing() + gap : 0f;
        float valueRoom = drawValueAboveBar ? valuePaint.getFontSpacing() + gap : 0f;

        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        float top = getPaddingTop() + valueRoom + iconRoom;
        float bottom = getHeight() - getPaddingBottom() - labelRoom;
        if (right <= left || bottom <= top) return;

        float half = data.getBarWidth() / 2f;
        float sx = (right - left) / (maxX - minX + 2f * half);
        float sy = (bottom - top) / (topY - bottomY);
        for (int i = 0; i < n; i++) {
            BarEntry e = set.getEntryForIndex(i);
            float y = Math.max(bottomY, Math.min(topY, e.getY()));
            float cx = left + (e.getX() - minX + half) * sx;
            float barTop = bottom - (Math.max(y, base) - bottomY) * sy;
            float barBottom = bottom - (Math.min(y, base) - bottomY) * sy;
            barPaint.setColor(set.getColor(i));
            canvas.drawRect(cx - half * sx, barTop, cx + half * sx, barBottom, barPaint);

            // With drawValueAboveBar off, no values are drawn here, whereas the real chart draws
            // them inside the bars. Values always use one decimal here, while the real chart
            // formats them with the data set's value formatter.
            if (drawValueAboveBar) {
                String text = String.format(Locale.ROOT, "%.1f", e.getY());
                float ty = e.getY() >= base ? barTop - gap - valuePaint.descent()
                        : barBottom + gap - valuePaint.ascent();
                canvas.drawText(text, cx, ty, valuePaint);
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int size = iconSize(icon, dp), iconBottom = (int) (barTop - valueRoom);
                icon.setBounds((int) cx - size / 2, iconBottom - size, (int) cx + size / 2, iconBottom);
                icon.draw(canvas);
            }
            // Labels always go under the bars because the X axis position setting is ignored here,
            // while the real chart honours it and places labels at the top by default.
            if (xAxis.isEnabled()) {
                String label = xAxis.getValueFormatter().getFormattedValue(e.getX(), xAxis);
                canvas.drawText(label, cx, bottom + gap - labelPaint.ascent(), labelPaint);
            }
        }
    }

    private static int iconSize(Drawable icon, float dp) {
        int size = Math.max(icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        return size > 0 ? size : (int) (16 * dp);
    }
}
