/*
 * Pairs a filter's display text with a drawable resource id for its icon.
 */
package com.garnedor.bestbudget.utils

import androidx.annotation.DrawableRes

interface BestBudgetFilter {
    val text: String

    @get:DrawableRes
    val icon: Int
}
