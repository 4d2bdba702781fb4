package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

private class HideCategoryJob(
    private val viewModel: CategoryGroupManagerVM,
    private val categoryId: String
) {
    /**
     * Hides categoryId with a null amount. Each result goes to HideCategoryCollector.
     */
    suspend operator fun invoke() {
        viewModel
            .hideCategoryUseCase
            .repository
            .hideCategory(id = categoryId, action = "Hide", amount = null)
            .collect(HideCategoryCollector(viewModel))
    }
}
