// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.utils;

/** Maps values of an axis to pixels (the chart does it itself here). */
public class Transformer {}
