/*
 * Sets up the home screen: two text actions and a bar chart filled with randomly generated sample
 * values. onCreateView inflates the layout and calls inIt, which wires Redeem to the
 * redemption-request screen and Scan to a Util helper. inIt then configures the chart, its axes
 * and its legend, and finally calls setData. setData builds the entries and either refreshes the
 * chart's existing first data set or creates a new one. The chart is filled once per created view;
 * onResume adds nothing.
 */
package com.draritor.polygel.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.draritor.polygel.R;
import com.draritor.polygel.activity.MyRedemptionRequestActivity;
import com.draritor.polygel.common.Util;
import com.draritor.polygel.custom.DayAxisValueFormatter;
import com.draritor.polygel.custom.MyAxisValueFormatter;

import java.util.ArrayList;

public class FragmentHome extends Fragment {
    private TextView tv_Balance, tv_Due_Pending_Count, tv_Top_Up_Request_Count, tv_Top_Up_Amount, tv_Service_Pack_Amount, tv_Sales_Report_Amount, tv_top_up, tv_company_name, tv_Address, tv_Redeem, tv_Scan;
    private ProgressBar progress_bar;
    /**
     * Public static strings with empty-string defaults, shared at class level rather than per
     * instance.
     */
    public static String actual_Balance = "", actual_Balance_Text = "",
            royalty_Amt = "", top_Up_Amount = "",
            outstanding_Price = "", top_Sales = "",
            distributer_Name = "";
    public static String top_Pending = "";
    protected Typeface mTfLight;
    /**
     * All four entries are identical, and a bar data set cycles through its colour list by entry
     * index, so every bar gets the same colour.
     */
    public static final int[] MATERIAL_COLORS = {
            ColorTemplate.rgb("#94c037"),
            ColorTemplate.rgb("#94c037"),
            ColorTemplate.rgb("#94c037"),
            ColorTemplate.rgb("#94c037")

    };

    public FragmentHome() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        inIt(rootView);

        return rootView;
    }

    @Override
    public void onResume() {
        // Only defers to the superclass, so returning to this screen does not regenerate the chart
        // data.
        super.onResume();
    }

    private void inIt(View rootView) {

        tv_Redeem = rootView.findViewById(R.id.tv_Redeem);
        tv_Scan = rootView.findViewById(R.id.tv_Scan);

        tv_Redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyRedemptionRequestActivity.class));
            }
        });

        tv_Scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scan does not open a screen directly; it hands the host activity to
                // Util.showMessageSelect.
                Util.showMessageSelect(getActivity());
            }
        });



        BarChart chart = rootView.findViewById(R.id.chart1);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        // MPAndroidChart draws value labels only while the entry count is below this limit times
        // the horizontal zoom. With the five entries setData adds and no zoom, 5 is not below 5,
        // so no value labels appear.
        chart.setMaxVisibleValueCount(5);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);


        // The formatter is given the chart and turns each x value, here 1 through 5, into an axis
        // label.
        DayAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        xAxis.setLabelCount(5);
        xAxis.setValueFormatter(xAxisFormatter);

        MyAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Five labels without forcing, so the library may adjust the count to reach round values.
        leftAxis.setLabelCount(5, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // 15 percent headroom above the tallest bar, with the minimum pinned at 0 so bars rise
        // from the baseline.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        // Disabling the axis hides its line and labels, but its range settings still scale the
        // bars. A data set depends on the left axis by default, so the 0 minimum and top space
        // above still shape the chart.
        leftAxis.setEnabled(false);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(mTfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // With the legend disabled, none of the styling above is drawn; the data set's label is
        // also empty.
        l.setEnabled(false);


        // count 4 and range 50 give five bars at x = 1..5, each with a value in [0, 51).
        setData(chart, 4, 50);
    }

    private void setData(BarChart chart, int count, float range) {

        float start = 1f;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // The loop runs from start to start + count inclusive, so it adds count + 1 entries: with
        // start 1 and count 4, i takes 1, 2, 3, 4, 5.
        for (int i = (int) start; i < start + count + 1; i++) {
            // Math.random() is in [0, 1), so range 50 yields values from 0 up to but not including
            // 51.
            float val = (float) (Math.random() * (range + 1));

            // About one entry in four carries the star drawable, but setDrawIcons(false) on a
            // newly built set keeps those icons hidden.
            if (Math.random() * 100 < 25) {
                yVals1.add(new BarEntry(i, val, getActivity().getResources().getDrawable(R.drawable.star)));
            } else {
                yVals1.add(new BarEntry(i, val));
            }
        }

        BarDataSet set1;

        // A chart that already holds data keeps its first data set and has its values swapped;
        // both the data and the chart must then be notified so the bounds and rendering are
        // recalculated. A freshly inflated chart has no data, so the else branch builds the set.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(yVals1, "");

            set1.setDrawIcons(false);

            set1.setColors(MATERIAL_COLORS);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(mTfLight);
            // Bars sit one x unit apart, so a width of 0.9 leaves a gap of 0.1 between neighbours.
            data.setBarWidth(.9f);

            chart.setData(data);
        }
    }


}
