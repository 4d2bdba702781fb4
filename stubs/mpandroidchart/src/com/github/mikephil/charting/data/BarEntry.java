// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.data;

/** A bar: its x and height. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
}
