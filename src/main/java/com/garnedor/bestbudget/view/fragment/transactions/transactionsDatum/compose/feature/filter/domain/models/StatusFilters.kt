/*
 * Lists the status filters in display order; JvmName sets the name of the Java class that holds
 * this top-level list.
 */
@file:JvmName("StatusFilterDomainKt")

package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.models

val statusFilters = listOf(
    StatusFilterDomain.Clear,
    StatusFilterDomain.Pending,
    StatusFilterDomain.Reconciled
)
