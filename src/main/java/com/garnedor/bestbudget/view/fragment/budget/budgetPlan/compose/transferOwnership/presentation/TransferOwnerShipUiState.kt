package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember

/**
 * Starts empty and idle; noBudgetMessage is shown when the budget has no members to transfer to.
 */
data class TransferOwnerShipUiState(
    val isLoading: Boolean = false,
    val members: List<BudgetMember> = emptyList(),
    val membersLoading: Boolean = false,
    val selectedMember: BudgetMember? = null,
    val confirmButtonEnabled: Boolean = false,
    val navigateUp: Boolean = false,
    val budgetId: String = "",
    val isBudgetTransferred: Boolean = false,
    val noBudgetMessage: String = "",
) {
    companion object {

    }
}
