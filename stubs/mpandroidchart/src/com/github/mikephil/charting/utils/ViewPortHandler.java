// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.utils;

/** The chart's drawing area. */
public class ViewPortHandler {
    private float width, height;
    public void setChartDimens(float width, float height) { this.width = width; this.height = height; }
    public float contentWidth() { return width; }
    public float contentHeight() { return height; }
}
