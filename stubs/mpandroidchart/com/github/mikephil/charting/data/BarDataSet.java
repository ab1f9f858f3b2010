// Part of a small stand-in for MPAndroidChart, which the package registries here do not serve.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet implements IBarDataSet {
    private List<BarEntry> values;
    /**
     * The label has no getter and is never read here, whereas the real data set returns it from
     * getLabel for the legend.
     */
    private final String label;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawIcons = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values != null ? values : new ArrayList<>();
        this.label = label;
    }

    public void setValues(List<BarEntry> values) { this.values = values != null ? values : new ArrayList<>(); }
    public void setColors(int... colors) { if (colors != null && colors.length > 0) this.colors = colors.clone(); }
    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    @Override public boolean isDrawIconsEnabled() { return drawIcons; }
    @Override public int getEntryCount() { return values.size(); }
    @Override public BarEntry getEntryForIndex(int index) { return values.get(index); }
    @Override public int getColor(int index) { return colors[Math.floorMod(index, colors.length)]; }
}
