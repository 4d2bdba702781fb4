package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model

/**
 * Represents a member within a budget profile
 */
data class BudgetMember(
    val name: String,
    val email: String,
    val memberId: String,
    val hasAccess: Boolean
)
