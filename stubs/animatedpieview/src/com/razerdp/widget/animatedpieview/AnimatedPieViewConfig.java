// Stand-in for AnimatedPieView (com.github.razerdp:AnimatedPieView), which the registry doesn't serve:
// the members the app calls, under the short names its release build used.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;
import java.util.ArrayList;

/** What a pie draws: its slices (A, added by a(info)), start angle b, and the select listener q; the rest are style settings kept as set. */
public class AnimatedPieViewConfig {
    public static final int C = 1;
    public static final int D = 2;

    public int a, r, s, t, u, v, w, x, y;
    public float b, f, g, h, k, m;
    public long c, d, e;
    public String i;
    public boolean j, l, n, o, p, z;
    public OnPieSelectListener q;
    public ArrayList<IPieInfo> A = new ArrayList<>();

    /** Adds a slice. */
    public AnimatedPieViewConfig a(IPieInfo info) {
        A.add(info);
        return this;
    }
}
