/*
 * Supplies the empty-state content for the accounts filter: a placeholder showing a fixed message
 * and an account icon when there are no accounts.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.NoDataAvailable

/**
 * The AnimatedVisibilityScope receiver means this can only be invoked inside AnimatedVisibility
 * content.
 */
val noAccountsLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
    NoDataAvailable(
        text = "No accounts to show",
        resId = R.drawable.ic_account_circle
    )
}
