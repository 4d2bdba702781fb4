package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.data.model.budget.Budget

/**
 * The two lists of CliqueBudgetsDTO as Budget models (shared ones not owned, the user's own owned).
 */
data class CliqueBudgets(
    val sharedBudgetPlans: List<Budget> = emptyList(),
    val userBudgetPlans: List<Budget> = emptyList()
)
