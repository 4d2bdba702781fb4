/*
 * A SwipeRefreshLayout that stops claiming a gesture once it turns out to be mainly sideways.
 * ACTION_DOWN records the start point and clears the drag flag. Each ACTION_MOVE checks the
 * horizontal test until the flag is set, and from then on returns false. UP and CANCEL clear the
 * flag. Other events go to the parent's interception logic.
 */
package com.garnedor.bestbudget.view.fragment.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

class GarnedorSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var initialTouchX = 0f
    private var initialTouchY = 0f
    private var isBeingDragged = false
    /**
     * The smallest movement, in pixels, that counts as a drag on this device.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.x
                initialTouchY = ev.y
                isBeingDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!isBeingDragged) {
                    val deltaX = abs(ev.x - initialTouchX)
                    val deltaY = abs(ev.y - initialTouchY)
                    // Check if horizontal movement is detected and dominant
                    if (deltaX > touchSlop && deltaX * 0.6f > deltaY) {
                        // Once set, the flag stays set for the rest of the gesture, so later moves
                        // skip the test.
                        isBeingDragged = true
                    }
                }
                // If we're being dragged horizontally, don't intercept
                if (isBeingDragged) {
                    return false
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isBeingDragged = false
            }
        }
        // Treat an IllegalArgumentException from the parent as "don't intercept"
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
