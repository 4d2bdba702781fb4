// Stand-in for AnimatedPieView (com.github.razerdp:AnimatedPieView), which the registry doesn't serve:
// the members the app calls, under the short names its release build used.
package com.razerdp.widget.animatedpieview.data;

public class SimplePieInfo implements IPieInfo {
    private final double value;
    private final int color;
    private final String desc;

    public SimplePieInfo(double value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
    }

    @Override public double a() { return value; }

    @Override public int b() { return color; }

    @Override public String c() { return desc; }
}
