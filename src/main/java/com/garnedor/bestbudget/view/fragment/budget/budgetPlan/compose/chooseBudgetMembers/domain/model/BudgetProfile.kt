package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model

/**
 * Represents a budget profile associated with a user
 */
data class BudgetProfile(
    val ownerId: String,
    val ownerName: String,
    val ownerEmail: String,
    val members: List<BudgetMember>
)
