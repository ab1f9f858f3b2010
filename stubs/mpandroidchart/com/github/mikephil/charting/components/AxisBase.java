// Part of a small stand-in for MPAndroidChart, which the package registries here do not serve.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase {
    /** Plain number text: "3" for 3f, "2.5" for 2.5f. */
    private static final IAxisValueFormatter PLAIN = (value, axis) ->
            value == Math.rint(value) && Math.abs(value) < 1e9f
                    ? String.valueOf((long) value) : String.valueOf(value);

    private boolean enabled = true, drawGridLines = true, forceLabels, customMinimum;
    private Typeface typeface;
    private float textSize = 10f, granularity = 1f, axisMinimum;
    private int labelCount = 6;
    private IAxisValueFormatter formatter;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setTypeface(Typeface typeface) { this.typeface = typeface; }
    public Typeface getTypeface() { return typeface; }
    public void setTextSize(float size) { textSize = size; }
    public float getTextSize() { return textSize; }
    public void setDrawGridLines(boolean draw) { drawGridLines = draw; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public void setLabelCount(int count) { labelCount = count; }
    public void setLabelCount(int count, boolean force) { labelCount = count; forceLabels = force; }

    public void setAxisMinimum(float min) { axisMinimum = min; customMinimum = true; }
    public float getAxisMinimum() { return axisMinimum; }
    public boolean hasCustomAxisMinimum() { return customMinimum; }

    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }
    /** The formatter set, or a plain number formatter when none was set. */
    public IAxisValueFormatter getValueFormatter() { return formatter != null ? formatter : PLAIN; }
}
