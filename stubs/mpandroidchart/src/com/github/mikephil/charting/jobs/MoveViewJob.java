// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.jobs;

import android.view.View;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Scrolls a chart so that x is its left edge, once the chart has a size. */
public class MoveViewJob implements Runnable {
    private final float xValue;
    private final View view;
    private MoveViewJob(float xValue, View view) { this.xValue = xValue; this.view = view; }

    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue, Transformer trans, View v) {
        return new MoveViewJob(xValue, v);
    }

    @Override public void run() {
        if (view instanceof CombinedChart) ((CombinedChart) view).moveViewToX(xValue);
    }
}
