/*
 * Holds composable lambdas for the payees filter: an empty-state placeholder with a fixed message
 * and a person icon, plus a divider for lazy list items.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.NoDataAvailable

val noPayeesLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    NoDataAvailable(
        text = "No payees to show",
        resId = R.drawable.ic_person_2
    )
}

/**
 * The LazyItemScope receiver means this can only run as content of a lazy list item.
 */
val dividerLambda: @Composable LazyItemScope.() -> Unit = {
    HorizontalDivider()
}
