package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember

/**
 * Only confirmButtonEnabled has a default, false; every other field, including nullable
 * selectedMember, must be passed when constructing.
 */
data class TransferOwnerShipUiState(
    val isLoading: Boolean,
    val members: List<BudgetMember>,
    val membersLoading: Boolean,
    val selectedMember: BudgetMember?,
    val confirmButtonEnabled: Boolean = false,
    val navigateUp: Boolean,
    val budgetId: String,
    val isBudgetTransferred: Boolean,
    val noBudgetMessage: String,
) {
    companion object {

    }
}
