/*
 * Attaches window-inset listeners that grow a view's top and/or bottom margin or padding by the
 * system bar sizes. Each method reads the view's current values once, and its listener adds the
 * insets to that snapshot, so repeated inset dispatches don't pile up. Left and right keep their
 * snapshot values, and side insets are ignored. Each listener returns the insets untouched, so
 * they still reach child views.
 */
package com.garnedor.bestbudget.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object Inset {

    fun applyMarginInsets(flags: Int, view: View) {
        // Flag bits 2 and 8 leave out the top and bottom system bar insets.
        val top = (flags and 2) == 0
        val bottom = (flags and 8) == 0
        // If the layout params aren't margin params, every starting margin reads as 0.
        val listOfViewMetrics = listOf(
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
        )
        val left = listOfViewMetrics[0]
        val initialTop = listOfViewMetrics[1]
        val right = listOfViewMetrics[2]
        val initialBottom = listOfViewMetrics[3]
        // Example: a starting top margin of 16 and a 24-pixel status bar give 40 on every
        // dispatch, never 64.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val params = v.layoutParams as? ViewGroup.MarginLayoutParams
            // Views whose params carry no margins are left unchanged.
            if (params != null) {
                params.setMargins(
                    left,
                    if (top) initialTop + systemBars.top else initialTop,
                    right,
                    if (bottom) initialBottom + systemBars.bottom else initialBottom
                )
                v.layoutParams = params
            }
            insets
        }
    }

    fun applyPaddingInsets(flags: Int, view: View) {
        // Flag bits 2 and 8 leave out the top and bottom system bar insets.
        val top = (flags and 2) == 0
        val bottom = (flags and 8) == 0
        val listOfViewMetrics = listOf(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            view.paddingBottom
        )
        val left = listOfViewMetrics[0]
        val initialTop = listOfViewMetrics[1]
        val right = listOfViewMetrics[2]
        val initialBottom = listOfViewMetrics[3]
        // setPadding sets all four sides, so padding changed on this view after this call is
        // replaced at the next inset dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(
                left,
                if (top) initialTop + systemBars.top else initialTop,
                right,
                if (bottom) initialBottom + systemBars.bottom else initialBottom
            )
            insets
        }
    }
}

/** Pads the view by the system bars on the sides asked for (flag 2 leaves out the top, 8 the bottom). */
fun View.applyInset(top: Boolean = false, bottom: Boolean = false) =
    Inset.applyPaddingInsets((if (top) 0 else 2) or (if (bottom) 0 else 8), this)
