// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the members the app calls, under their library names, doing plain work.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.util.ArrayList;
import java.util.List;

/**
 * Bars and lines over one x axis. It shows visibleXRange x units from its left edge (moveViewToX),
 * the bars scaled to the largest value shown, the line's points joined, and the x labels under
 * them. A tap picks the bar (or else the line point) under it and tells the listener.
 */
public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    /**
     * The legend and description only hold their settings; this stub never draws them, unlike the
     * library, which draws both when they are enabled.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer();
    private final List<Runnable> jobs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedData data;
    private OnChartValueSelectedListener listener;
    private float visibleXRange = Float.NaN, left, extraBottomOffset;
    private int maxVisibleValueCount = 100;
    private boolean drawGridBackground = true;

    public CombinedChart(Context context) { super(context); }

    public CombinedChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public ViewPortHandler getViewPortHandler() { return viewPortHandler; }
    /**
     * Both axis dependencies get the same transformer here, unlike the library, which keeps one
     * per y axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) { return transformer; }
    public void setData(CombinedData data) { this.data = data; invalidate(); }
    public CombinedData getData() { return data; }
    public void setDrawGridBackground(boolean draw) { drawGridBackground = draw; }
    /**
     * Here the range is exactly what is shown, since this stub has no zoom, unlike the library,
     * where it only caps how far out the user can zoom.
     */
    public void setVisibleXRangeMaximum(float range) { visibleXRange = range; }
    /**
     * Only stored: this stub draws no value labels, while the library hides them when more entries
     * than this are visible.
     */
    public void setMaxVisibleValueCount(int count) { maxVisibleValueCount = count; }
    public void setExtraBottomOffset(float offset) { extraBottomOffset = offset; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { listener = l; }

    /** Runs [job] once the chart has a size. */
    public void addViewportJob(Runnable job) { jobs.add(job); }

    /** Scrolls so that [x] is the left edge (as far as the data reaches). */
    public void moveViewToX(float x) {
        left = Math.max(0f, Math.min(x, maxX() - range()));
        invalidate();
    }

    /** The x value at the left edge. */
    public float getLowestVisibleX() { return left; }

    private float maxX() {
        if (xAxis.mAxisMaximum > 0) return xAxis.mAxisMaximum;
        float max = 1f;
        for (Entry e : entries()) max = Math.max(max, e.getX() + 0.5f);
        return max;
    }

    private float range() { return Float.isNaN(visibleXRange) ? maxX() : Math.min(visibleXRange, maxX()); }

    private List<Entry> entries() {
        List<Entry> all = new ArrayList<>();
        if (data == null) return all;
        if (data.getBarData() != null) for (IBarDataSet s : data.getBarData().getDataSets()) for (int i = 0; i < s.getEntryCount(); i++) all.add(s.getEntryForIndex(i));
        if (data.getLineData() != null) for (LineDataSet s : data.getLineData().getDataSets()) all.addAll(s.getEntries());
        return all;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
        // Jobs added once the chart already has a size wait for the next size change, unlike the
        // library, which posts such a job at once.
        if (w > 0 && h > 0) {
            List<Runnable> pending = new ArrayList<>(jobs);
            jobs.clear();
            for (Runnable job : pending) post(job);
        }
    }

    private float px(float x) { return (x - left) / range() * getWidth(); }

    private float value(float px) { return left + px / Math.max(1, getWidth()) * range(); }

    private float labelSpace() { return paint.getTextSize() * 2 + extraBottomOffset; }

    private float py(float y, float maxAbs) {
        float h = getHeight() - labelSpace();
        return h - Math.max(0, y) / maxAbs * h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        float maxAbs = 1f;
        for (Entry e : entries()) maxAbs = Math.max(maxAbs, Math.abs(e.getY()));
        BarData bars = data.getBarData();
        if (bars != null) {
            float half = bars.getBarWidth() / 2;
            for (IBarDataSet set : bars.getDataSets()) {
                paint.setColor(set.getColor());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    // Negative bars rise from the bottom by their size, unlike the library, which
                    // draws them below zero.
                    canvas.drawRect(px(e.getX() - half), py(Math.abs(e.getY()), maxAbs), px(e.getX() + half), py(0, maxAbs), paint);
                }
            }
        }
        LineData lines = data.getLineData();
        if (lines != null) {
            for (LineDataSet set : lines.getDataSets()) {
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth());
                List<Entry> points = set.getEntries();
                for (int i = 0; i < points.size(); i++) {
                    Entry e = points.get(i);
                    if (i > 0) {
                        Entry p = points.get(i - 1);
                        canvas.drawLine(px(p.getX()), py(p.getY(), maxAbs), px(e.getX()), py(e.getY(), maxAbs), paint);
                    }
                    if (set.isDrawCirclesEnabled()) canvas.drawCircle(px(e.getX()), py(e.getY(), maxAbs), set.getCircleRadius(), paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            paint.setColor(0xFF000000);
            float offset = xAxis.isCenterAxisLabels() ? 0.5f : 0f;
            for (int x = (int) Math.floor(left); x <= left + range(); x++) {
                canvas.drawText(xAxis.label(x), px(x + offset), getHeight() - extraBottomOffset, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null || data == null) return super.onTouchEvent(event);
        float x = value(event.getX());
        BarData bars = data.getBarData();
        if (bars != null) {
            float half = bars.getBarWidth() / 2;
            for (int s = 0; s < bars.getDataSetCount(); s++) {
                IBarDataSet set = bars.getDataSets().get(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    BarEntry e = set.getEntryForIndex(i);
                    if (x >= e.getX() - half && x <= e.getX() + half) {
                        listener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                        return true;
                    }
                }
            }
        }
        LineData lines = data.getLineData();
        if (lines != null) {
            for (int s = 0; s < lines.getDataSetCount(); s++) {
                for (Entry e : lines.getDataSets().get(s).getEntries()) {
                    if (Math.abs(x - e.getX()) <= 0.5f) {
                        listener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                        return true;
                    }
                }
            }
        }
        listener.onNothingSelected();
        return true;
    }
}
