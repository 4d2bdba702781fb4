/*
 * Lists the actions the transfer-ownership screen can send: picking a member, confirming the
 * transfer, setting which budget is handled, and leaving the screen.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember

sealed interface TransferOwnerShipUiEvent {

    data class OnMemberSelected(val member: BudgetMember) : TransferOwnerShipUiEvent
    data object ConfirmTransfer: TransferOwnerShipUiEvent

    data class SetBudgetId(val budgetId: String): TransferOwnerShipUiEvent
    data object NavigateUp: TransferOwnerShipUiEvent
}
