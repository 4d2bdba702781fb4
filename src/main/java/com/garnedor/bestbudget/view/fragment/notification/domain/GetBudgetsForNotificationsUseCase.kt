/*
 * Turns the budget list flow into chips for the notification filter. Each emission gives a checked
 * "All" chip first, then one unchecked chip per budget, with owned budgets ahead of shared ones.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetBudgetsForNotificationsUseCase(
    private val repository: BudgetRepository
) {

    // Chip standing for all budgets, always listed first
    private val allBudgetChip = BudgetChipDomain(
        budgetId = "-1",
        budgetName = "All",
        budgetOwnerName = "",
        isChecked = true,
        isOwner = false
    )

    operator fun invoke(): Flow<List<BudgetChipDomain>> =
        repository.getBudgetListFlow()
            .map { budgets ->
                buildList {
                    // The same allBudgetChip instance is reused on every emission; its id "-1" is
                    // the one FilterNotificationUseCase treats as keeping every notification.
                    add(allBudgetChip)
                    // sortedBy is stable, so budgets [shared A, owned B, owned C] become [B, C,
                    // A], with the original order kept inside each group.
                    addAll(
                        budgets.map { budget ->
                            BudgetChipDomain(
                                budgetId = budget.budgetId,
                                budgetName = budget.budgetName,
                                budgetOwnerName = budget.ownerName,
                                isChecked = false,
                                isOwner = budget.isOwner
                            )
                        }.sortedBy { !it.isOwner } // owned budgets first
                    )
                }
            }
}
