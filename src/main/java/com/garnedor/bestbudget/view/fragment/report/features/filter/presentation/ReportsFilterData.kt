/*
 * Holds the report filter selections as a Parcelable value, so it can be written to a Parcel. The
 * three sets hold no duplicates, and selectedGroupId may be null.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

import android.os.Parcelable
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportsFilterData(
    val accounts: HashSet<String>,
    val categories: HashSet<String>,
    val catGroups: HashSet<String>,
    val selectedGroupId: String?,
    val date: DateFilterOption,
): Parcelable
