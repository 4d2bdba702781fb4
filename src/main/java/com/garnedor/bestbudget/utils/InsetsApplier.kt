package com.garnedor.bestbudget.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies window insets on top of fixed base values. Each call rebuilds the margin or padding from
 * these bases, so repeated dispatches replace the inset instead of adding to it. For example, top
 * 16 with a 24 px inset gives 40 every time.
 */
class InsetsApplier : OnApplyWindowInsetsListener {

    @JvmField val left: Int
    @JvmField val top: Int
    @JvmField val right: Int
    @JvmField val bottom: Int
    @JvmField val applyTopInset: Boolean
    @JvmField val applyBottomInset: Boolean

    @JvmField val mode: Int

    /**
     * @param touchTopEdge Apply the top inset (status bar) by adding it to the view top margin or padding.
     * @param touchBottomEdge Apply the bottom inset (navigation bar) by adding it to the view bottom margin or padding.
     * @param mode 0 applies the insets as margin, any other value as padding.
     */
    constructor(
        initialLeft: Int,
        initialTop: Int,
        touchTopEdge: Boolean,
        initialRight: Int,
        initialBottom: Int,
        touchBottomEdge: Boolean,
        mode: Int
    ) {
        this.left = initialLeft
        this.top = initialTop
        this.right = initialRight
        this.bottom = initialBottom
        this.applyTopInset = touchTopEdge
        this.applyBottomInset = touchBottomEdge
        this.mode = mode
    }

    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type mask
        val insets = windowInsets.getInsets(519)

        when (mode) {
            0 -> {
                // Views whose params are not MarginLayoutParams keep their margins unchanged in
                // margin mode.
                if (v.layoutParams is ViewGroup.MarginLayoutParams) {
                    (v.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                        left,
                        top + if (applyTopInset) insets.top else 0,
                        right,
                        bottom + if (applyBottomInset) insets.bottom else 0)
                }

                // Setting the params back on the view requests a new layout, so the changed
                // margins take effect.
                v.layoutParams = v.layoutParams
            }
            else -> {
                // This replaces any padding set elsewhere, including on the left and right.
                v.setPadding(
                    left,
                    top + if (applyTopInset) insets.top else 0,
                    right,
                    bottom + if (applyBottomInset) insets.bottom else 0)
            }
        }

        // Return the insets, so that they can be passed onto any
        // children.
        return windowInsets
    }
}
