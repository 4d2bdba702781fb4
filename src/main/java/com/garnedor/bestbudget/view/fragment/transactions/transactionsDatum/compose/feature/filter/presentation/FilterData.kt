/*
 * Bundles one chosen transaction filter: sets of account, category and payee strings, sets of
 * direction types and statuses, and a single date option. It is Parcelable, so a whole filter can
 * travel inside an Android Bundle.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation

import android.os.Parcelable

import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.DirectionTypeDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models.StatusFilterDomain
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation.components.DateFilterOption

import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterData(
    val accounts: HashSet<String>,
    val categories: HashSet<String>,
    val payees: HashSet<String>,
    val directionType: HashSet<DirectionTypeDomain>,
    val status: HashSet<StatusFilterDomain>,
    val date: DateFilterOption,
) : Parcelable
