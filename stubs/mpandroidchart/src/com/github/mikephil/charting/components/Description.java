// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.components;

/** The chart's description text (none here). */
public class Description extends ComponentBase {}
