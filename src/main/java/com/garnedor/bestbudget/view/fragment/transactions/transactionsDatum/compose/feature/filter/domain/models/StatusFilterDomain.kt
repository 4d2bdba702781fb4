/*
 * A closed set of transaction status filters, each a singleton carrying a display label and a
 * drawable icon resource id.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

import com.garnedor.bestbudget.R

/**
 * Parcelize generates the Parcelable code, so a chosen status can go into a Bundle.
 */
@kotlinx.parcelize.Parcelize
sealed class StatusFilterDomain(val label: String, val iconRes: Int) : android.os.Parcelable {
    data object Clear: StatusFilterDomain(label = "Clear", iconRes = R.drawable.ic_forbidden)
    data object Pending: StatusFilterDomain(label = "Pending", iconRes = R.drawable.ic_pending)
    data object Reconciled: StatusFilterDomain(label = "Reconciled", iconRes = R.drawable.ic_verified)

}
