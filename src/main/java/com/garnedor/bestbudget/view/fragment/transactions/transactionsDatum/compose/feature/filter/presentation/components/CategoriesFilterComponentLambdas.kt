/*
 * Supplies the empty-state content for the categories filter: a placeholder with a fixed message
 * and a book icon when there are no categories.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.NoDataAvailable

/**
 * The AnimatedVisibilityScope receiver limits calls to AnimatedVisibility content blocks.
 */
val noCategoriesLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    NoDataAvailable(
        text = "No Categories Found",
        resId = R.drawable.ic_book_open_line
    )
}
