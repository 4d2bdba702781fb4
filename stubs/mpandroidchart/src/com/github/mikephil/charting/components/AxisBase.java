// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its labels' formatter and colour, granularity and range. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected int mTextColor = 0xFF000000;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled, mCenterAxisLabels, mDrawGridLines = true, mDrawLabels = true, mCustomAxisMax;
    public float mAxisMaximum, mAxisMinimum, mAxisRange;

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }
    public ValueFormatter getValueFormatter() { return mAxisValueFormatter; }
    public void setTextColor(int color) { mTextColor = color; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public void setCenterAxisLabels(boolean center) { mCenterAxisLabels = center; }
    public boolean isCenterAxisLabels() { return mCenterAxisLabels; }
    public void setDrawGridLines(boolean draw) { mDrawGridLines = draw; }
    public void setDrawLabels(boolean draw) { mDrawLabels = draw; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; mAxisRange = Math.abs(max - mAxisMinimum); }
    public float getAxisMinimum() { return mAxisMinimum; }

    /** The label of [value] (its number without a formatter). */
    public String label(float value) { return mAxisValueFormatter == null ? String.valueOf(value) : mAxisValueFormatter.getFormattedValue(value); }
}
