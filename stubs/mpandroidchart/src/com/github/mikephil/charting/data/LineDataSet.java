// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A line through its entries, with circles on the points. */
public class LineDataSet extends DataSet<Entry> {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }
    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = -1;
    private float mCircleRadius = 8f, mCircleHoleRadius = 4f, mCubicIntensity = 0.2f, mLineWidth = 2.5f, mHighlightLineWidth = 0.5f;
    private boolean mDrawCircles = true, mDrawCircleHole = true, mDrawVerticalHighlight = true, mDrawHorizontalHighlight = true;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    public void setMode(Mode mode) { mMode = mode; }
    public Mode getMode() { return mMode; }
    public void setCircleColors(List<Integer> colors) { mCircleColors = colors; }
    public void setCircleColor(int color) { mCircleColors = new ArrayList<>(); mCircleColors.add(color); }
    public List<Integer> getCircleColors() { return mCircleColors; }
    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }
    public void setCircleRadius(float radius) { mCircleRadius = radius; }
    public float getCircleRadius() { return mCircleRadius; }
    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = radius; }
    /**
     * Stored as given, while MPAndroidChart clamps the intensity to the range 0.05 to 1.
     */
    public void setCubicIntensity(float intensity) { mCubicIntensity = intensity; }
    /**
     * Stored as given, unlike MPAndroidChart, which clamps the width to between 0 and 10 and
     * converts it from dp to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }
    public float getLineWidth() { return mLineWidth; }
    public void setHighlightLineWidth(float width) { mHighlightLineWidth = width; }
    public void setDrawCircles(boolean draw) { mDrawCircles = draw; }
    public boolean isDrawCirclesEnabled() { return mDrawCircles; }
    public void setDrawCircleHole(boolean draw) { mDrawCircleHole = draw; }
    public void setDrawVerticalHighlightIndicator(boolean draw) { mDrawVerticalHighlight = draw; }
    public void setDrawHorizontalHighlightIndicator(boolean draw) { mDrawHorizontalHighlight = draw; }
}
