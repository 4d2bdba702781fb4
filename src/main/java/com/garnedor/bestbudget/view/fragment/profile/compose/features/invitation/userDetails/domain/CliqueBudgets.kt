package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain

import com.garnedor.bestbudget.data.model.budget.BudgetDTO

/**
 * Same two lists as CliqueBudgetsDTO, but without the Gson annotations.
 */
data class CliqueBudgets(
    val sharedBudgetPlans: List<BudgetDTO>,
    val userBudgetPlans: List<BudgetDTO>
)
