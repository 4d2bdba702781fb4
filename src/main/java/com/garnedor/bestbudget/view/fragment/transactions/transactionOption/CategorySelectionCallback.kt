/*
 * Serves as the callback for the category picker, with kind choosing the job. Kind 0 builds a kind
 * 2 instance of itself to filter categories, and it hands the same list to both the adapter and
 * CategoryPickHandler. Only the removal branch returns a Boolean; kinds 0 and 1 return Unit.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup
import com.garnedor.bestbudget.view.fragment.payees.addEditPayee.AdapterCategoryGroup

// kind 0 fills the category groups, 1 forwards a picked category, other kinds test a category for removal
class CategorySelectionCallback(
    private val owner: CategorySelection,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val list = p1 as List<CategoryGroup>? ?: return Unit
                val binding = owner.binding

                // Removal runs only when an id is set, and it edits each group's categories in
                // place, so the indexes used later refer to the filtered list.
                if (owner.categoryIdToRemove != null) {
                    list.forEach {
                        val removeCheck = CategorySelectionCallback(owner, 2)
                        it.categories.removeIf { category -> removeCheck(category) as Boolean }
                    }
                }
                // In edit mode every category with selectedCategoryId is marked; if the id appears
                // more than once, the last match sets selectedIndex and selectedPosition.
                if (owner.isEditMode) {
                    list.forEachIndexed { groupIndex, categoryGroup ->
                        categoryGroup.categories.forEachIndexed { categoryIndex, categoryData ->
                            if (categoryData.categoryId == owner.selectedCategoryId) {
                                categoryData.isSelected = true
                                owner.selectedIndex = categoryIndex
                                owner.selectedPosition = groupIndex
                            }
                        }
                    }
                    binding.rvCategoryGroup.adapter?.notifyDataSetChanged()
                }

                // The adapter and CategoryPickHandler share list, which CategoryPickHandler's
                // position and index need.
                binding.rvCategoryGroup.adapter = AdapterCategoryGroup(
                    owner.selectedCategoryId, owner.amountToShow, list,
                    CategoryPickHandler(owner, list)
                )
            }
            1 -> owner.selectCategory(p1 as CategoryData)
            else -> return (p1 as CategoryData).categoryId == owner.categoryIdToRemove
        }
        return Unit
    }
}
