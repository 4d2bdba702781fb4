/*
 * Immutable state of one budget filter chip: the budget it stands for, the owner's name, whether
 * the chip is selected and whether isOwner is set.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain

data class BudgetChipDomain(
    val budgetId: String,
    val budgetName: String,
    val budgetOwnerName: String,
    val isChecked: Boolean,
    val isOwner: Boolean
) {
    companion object {
        /**
         * Returns a copy with only isChecked replaced, the same result as domain.copy(isChecked =
         * isChecked).
         */
        fun withChecked(domain: BudgetChipDomain, isChecked: Boolean): BudgetChipDomain =
            BudgetChipDomain(
                budgetId = domain.budgetId,
                budgetName = domain.budgetName,
                budgetOwnerName = domain.budgetOwnerName,
                isChecked = isChecked,
                isOwner = domain.isOwner
            )
    }
}
