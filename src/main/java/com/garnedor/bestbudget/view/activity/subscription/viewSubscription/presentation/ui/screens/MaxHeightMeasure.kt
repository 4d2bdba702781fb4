/*
 * Layout callback that records the tallest measured height seen so far in a shared int state.
 * Every layout reporting into the same state therefore leaves it holding their maximum.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

internal class MaxHeightMeasure(
    private val maxDescHeight: MutableIntState,
    private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        when (kind) {
            else -> {
                val h = coords.size.height
                // The value only grows: heights of 120 then 90 leave 120.
                if (h > maxDescHeight.intValue) maxDescHeight.intValue = h
            }
        }
    }
}
