/*
 * While composed, takes over system back presses and runs DatumActionCallback(datum, 15) for each
 * one.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

@Composable
internal fun TransactionsDatumBackHandler(datum: TransactionsDatum) {
    BackHandler(onBack = { DatumActionCallback(datum, 15)() })
}
