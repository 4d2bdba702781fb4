// Stand-in for AnimatedPieView (com.github.razerdp:AnimatedPieView), which the registry doesn't serve:
// the members the app calls, under the short names its release build used.
package com.razerdp.widget.animatedpieview.data;

/** One slice: its value (a), colour (b) and description (c). */
public interface IPieInfo {
    double a();

    int b();

    String c();
}
