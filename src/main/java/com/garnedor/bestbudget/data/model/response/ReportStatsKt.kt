/*
 * Converts a category group from a report response into the spending domain model, substituting
 * empty strings for a null id or name and 0.0 for null totals.
 */
@file:JvmName("ReportStatsKt")

package com.garnedor.bestbudget.data.model.response

import com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.model.SpendingCategoryDomain

fun CategoryGroupReport.toDomain(groupId: String): SpendingCategoryDomain {
    val categories: ArrayList<CategoriesReport>? = this.categories
    val id = this.id ?: ""
    val name: String = this.name ?: ""
    val totalSpent: Double = this.totalSpent ?: 0.0
    val averageSpent: Double = this.averageSpent ?: 0.0
    // A null category list becomes an empty list, so the domain object always receives a non-null
    // list.
    return SpendingCategoryDomain(groupId = id,
                                    groupName = name,
                                    totalSpending = totalSpent,
                                    avgSpending = averageSpent,
                                    categories = categories.orEmpty())
}
