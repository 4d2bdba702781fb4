/*
 * Adapts a BudgetMember callback to the screen's event stream by wrapping each selected member in
 * an OnMemberSelected event and forwarding it.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.model.BudgetMember

class MemberSelectedMapper(
    private val onEvent: (TransferOwnerShipUiEvent) -> Unit
) : (BudgetMember) -> Unit {
    override fun invoke(member: BudgetMember) {
        onEvent(TransferOwnerShipUiEvent.OnMemberSelected(member))
    }
}
