package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.dialog.BottomSheet

class TransferCategoryAction(private val categories: ManageCategories, private val categoryId: String, private val categoryGroup: CategoryGroup, private val bottomSheet: BottomSheet<*>): () -> Unit {
    override fun invoke() {
        val viewModel = categories.viewModel
        // A null group id is replaced, not skipped, so the request is still sent. Callback 13 gets
        // the sheet and the fragment.
        // ComponentCallback 13 (ActionLambda 13): the sheet closes, then the view model is told, which
        // reloads the groups.
        viewModel.transferCategory(categoryId, categoryGroup.categoryGroupId ?: "") { ActionLambda(13, bottomSheet, categories)() }
    }
}
