// Stand-in for AnimatedPieView (com.github.razerdp:AnimatedPieView), which the registry doesn't serve:
// the members the app calls, under the short names its release build used.
package com.razerdp.widget.animatedpieview.callback;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

/** Told which slice was tapped. */
public interface OnPieSelectListener {
    void e(IPieInfo info);
}
