package com.draritor.polygel.custom;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Labels an x value, the number of a day, as that day: 3 gives "Day 3".
 */
public class DayAxisValueFormatter implements IAxisValueFormatter {

    /** Takes the chart it labels, as FragmentHome builds it; the label needs only the value. */
    public DayAxisValueFormatter(BarChart chart) {
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "Day " + Math.round(value);
    }
}
