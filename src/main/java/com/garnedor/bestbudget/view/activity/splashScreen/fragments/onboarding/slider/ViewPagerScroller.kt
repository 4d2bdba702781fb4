/*
 * Scroller that ignores the duration its caller passes and runs every scroll over mScrollDuration
 * instead, so a pager driven by it moves at one fixed speed.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.slider

import android.content.Context
import android.widget.Scroller

class ViewPagerScroller(context: Context?) : Scroller(context) {
    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration)
    }

    /**
     * Read on each startScroll, so a new value applies from the next scroll onward.
     */
    var mScrollDuration: Int = 0

    /** The duration every scroll of the pager takes (OnboardingFragment sets 2000 ms). */
    fun setDuration(duration: Int) {
        mScrollDuration = duration
    }
}
