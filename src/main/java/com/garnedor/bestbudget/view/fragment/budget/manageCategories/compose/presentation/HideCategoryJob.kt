/*
 * Hides one category by collecting the repository's stats flow with the action "Hide" and a null
 * third argument, handing each result to HideCategoryCollector.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

internal class HideCategoryJob(
    private val viewModel: CategoryGroupManagerVM,
    private val categoryId: String
) {
    suspend operator fun invoke() {
        viewModel
            .hideCategoryUseCase
            .repository
            .observeCategoryStats(categoryId, "Hide", null)
            .collect(HideCategoryCollector(viewModel))
    }
}
