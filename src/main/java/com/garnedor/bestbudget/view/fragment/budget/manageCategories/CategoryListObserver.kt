/*
 * Reacts to observed category data. In mode 0 it takes the list of category groups, rebuilds the
 * manage-categories adapter from it and seeds the reorder request from it. Any other mode only
 * switches the hidden-categories button on or off.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories

import com.garnedor.bestbudget.data.model.request.ReorderCategoryGroupReq
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.utils.extensions.makeGone
import com.garnedor.bestbudget.utils.extensions.makeVisible

class CategoryListObserver(private val categories: ManageCategories, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(mode){
            0 ->{
                @Suppress("UNCHECKED_CAST")
                (value as List<CategoryGroup>?)?.let {
                    categories.binding.categoryList.adapter = AdapterManageCategoryGroup(it, categories)
                    // The reorder request is built from the same list the adapter shows, so the
                    // two start out matching.
                    categories.viewModel.categoryAndGroupReorderReq = ReorderCategoryGroupReq.mapFromCategoryGroup(it)
                }
            }
            else ->{
                // Show the hidden-categories button only when there are hidden categories
                val btnHiddenCategories = categories.binding.btnHiddenCategories
                // A null value counts as empty and hides the button.
                if ((value as ArrayList<*>?).isNullOrEmpty().not()) makeVisible(btnHiddenCategories) else makeGone(btnHiddenCategories)
            }
        }
    }
}
