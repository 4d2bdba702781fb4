/*
 * A function object bound to one member that ignores the Boolean it receives and reports the
 * inverse of the captured isChecked.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation

class MemberCheckedListener(
    private val memberId: String,
    private val isChecked: Boolean,
    private val changeMemberStatus: (String, Boolean) -> Unit,
) :
    (Boolean) -> Unit {
    override fun invoke(newStatus: Boolean) {
        changeMemberStatus(memberId, !isChecked)
    }
}
