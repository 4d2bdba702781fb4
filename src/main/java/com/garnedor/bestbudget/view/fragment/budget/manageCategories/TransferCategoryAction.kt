package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import com.garnedor.bestbudget.core.ui.components.ComponentCallback
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.dialog.BottomSheet

class TransferCategoryAction(private val categories: ManageCategories, private val categoryId: String, private val categoryGroup: CategoryGroup, private val bottomSheet: BottomSheet): () -> Unit {
    override fun invoke() {
        val viewModel = categories.viewModel
        // A null group id is replaced, not skipped, so the request is still sent. Callback 13 gets
        // the sheet and the fragment.
        viewModel.transferCategory(categoryId, categoryGroup.categoryGroupId ?: "", ComponentCallback(13, bottomSheet, categories))
    }
}
