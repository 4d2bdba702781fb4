/*
 * Renders one of two filter lists from a stored selection and a selection callback, and caseIndex
 * decides which list when the object is invoked inside composition.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain

/**
 * Shows the status filter (case 0) or the transaction type filter (any other case).
 */
class FilterComponentLambda(
    val onSelectionChange: (Any?) -> Unit,
    val selected: List<Any?>,
    val modifier: Modifier,
    val changed: Int,
    val caseIndex: Int
) {
    /**
     * This must run from a composable context, because it emits StatusFilterList or
     * DirectionTypeList itself.
     */
    @Composable
    operator fun invoke() {
        when (this.caseIndex) {
            0 -> {
                // Case 0 expects selected to hold StatusFilterDomain items; the list cast does not
                // check the element type.
                StatusFilterList(
                    this.selected as List<StatusFilterDomain>,
                    this.onSelectionChange,
                )
            }
            else -> {
                // Any caseIndex other than 0, such as 1 or -1, lands here and reads selected as
                // DirectionTypeDomain items.
                DirectionTypeList(
                    this.selected as List<DirectionTypeDomain>,
                    this.onSelectionChange,
                )
            }
        }
    }
}
