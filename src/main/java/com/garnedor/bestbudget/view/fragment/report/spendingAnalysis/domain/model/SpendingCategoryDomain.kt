/*
 * Holds one spending group's identity, total and average spending, and its categories.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.model

data class SpendingCategoryDomain(
    val groupId: String,
    val groupName: String,
    val totalSpending: Double,
    val avgSpending: Double,
    val categories: List<*>
)
