/*
 * One filter option: drawable and string resource IDs, the ViewGroup it reveals, and selected and
 * enabled flags.
 */
package com.garnedor.bestbudget.data.model

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class FilterItem(
    @DrawableRes var drawableSrc: Int,
    @StringRes var filterName: Int,
    var viewGroupToShow: ViewGroup,
    var isSelected: Boolean = false,
    var isEnabled :Boolean = true
)
