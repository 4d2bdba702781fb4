/*
 * Collects the repository flow for one group and "Hide", passing each state to HideGroupCollector.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

internal suspend fun CategoryGroupManagerVM.hideGroupBlock(groupId: String) {
    hideGroupUseCase.repository.observeCategoryTransactions(groupId, "Hide")
        .collect(HideGroupCollector(this))
}
