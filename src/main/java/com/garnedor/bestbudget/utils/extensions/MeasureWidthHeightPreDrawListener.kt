/*
 * Runs action before each draw pass while it is registered; returning true lets every draw go
 * ahead.
 */
package com.garnedor.bestbudget.utils.extensions

import android.view.ViewTreeObserver

class MeasureWidthHeightPreDrawListener(private val action: () -> Unit) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        action()
        return true
    }
}
