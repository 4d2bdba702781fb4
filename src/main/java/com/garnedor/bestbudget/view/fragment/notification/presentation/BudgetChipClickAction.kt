/*
 * Maps a click on a budget chip to a notification UI event. A chip with an empty owner name stands
 * for "all"; any other chip reports its budget id.
 */
package com.garnedor.bestbudget.view.fragment.notification.presentation

import com.garnedor.bestbudget.view.fragment.notification.domain.BudgetChipDomain

internal class BudgetChipClickAction(
    private val budgetChip: BudgetChipDomain,
    private val onEvent: (NotificationUiEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        // Only a truly empty name takes this branch, so a name made only of spaces still sends
        // OnBudgetClicked.
        if (budgetChip.budgetOwnerName.isEmpty()) {
            onEvent(NotificationUiEvent.OnAllChipClicked)
        } else {
            onEvent(
                NotificationUiEvent.OnBudgetClicked(
                    budgetId = budgetChip.budgetId
                )
            )
        }
    }
}
