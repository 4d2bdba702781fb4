/*
 * Reacts to observed values in one of two ways. Mode 0 forwards a tapped category to
 * AdapterHiddenCategoryGroup. Any other mode renders the fragment's hidden-groups list, or its
 * empty state.
 */
package com.garnedor.bestbudget.view.fragment.budget.hiddenCategories

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.utils.extensions.hide
import com.garnedor.bestbudget.utils.extensions.show

class HiddenCategoriesCallback(private val mode: Int, private val owner:Any):(Any?)->Unit{
    override fun invoke(value: Any?) {
        when(mode){
            0->{
                val category = value as CategoryData
                val adapter = owner as AdapterHiddenCategoryGroup
                // A null id or name becomes an empty string, so the adapter callback always
                // receives non-null text.
                adapter.callbackCategory(category.categoryId?:"", category.categoryName?:"")
            }
            else->{
                val list = value as List<CategoryGroup>?
                val owner = owner as HiddenCategories
                // Null and empty lists both take the empty-state branch, which hides the
                // unhide-all button and the tip.
                if(!list.isNullOrEmpty()){
                    owner.binding.unhideAll.show()
                    owner.binding.rvHiddenCategoryGroup.show()
                    owner.binding.noData.hide()
                    owner.binding.tip.show()
                    // Each emission sets a fresh adapter over a copy of the list, and passes both
                    // show handlers so its rows can open the shared prompt.
                    owner.binding.rvHiddenCategoryGroup.adapter = AdapterHiddenCategoryGroup(ArrayList(list),owner.categoryDialogHandler, owner.groupDialogHandler)
                }else{
                    owner.binding.unhideAll.hide()
                    owner.binding.tip.hide()
                    owner.binding.rvHiddenCategoryGroup.hide()
                    owner.binding.noData.show()
                }
            }
        }
    }
}
