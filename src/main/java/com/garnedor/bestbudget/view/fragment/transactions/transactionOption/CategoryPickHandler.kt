/*
 * Moves the single selection in the category list when a category is tapped. It clears the flag at
 * the owner's stored selectedPosition and selectedIndex, sets the flag at the tapped position and
 * index, and refreshes the whole adapter. It then records the new pair on the owner before passing
 * the category to owner.selectCategory.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionOption

import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup

/**
 * categoryGroups must be the same List<CategoryGroup> the adapter was built from, because position and
 * index address into it.
 */
class CategoryPickHandler(
    private val owner: CategorySelection,
    private val categoryGroups: Any?
) : Function3<CategoryData, Int, Int, Unit> {
    override fun invoke(selectedCategory: CategoryData, position: Int, index: Int) {
        val list = categoryGroups as List<CategoryGroup>
        val binding = owner.binding

        // A -1 in either field means there was no earlier pick, so nothing is cleared; for
        // example, a first pick at position 1, index 2 only sets list[1].categories[2].
        if (owner.selectedPosition != -1 && owner.selectedIndex != -1) {
            list[owner.selectedPosition].categories[owner.selectedIndex].isSelected = false
        }
        list[position].categories[index].isSelected = true
        // A full refresh is used because two rows changed, and they can sit in different groups.
        binding.rvCategoryGroup.adapter?.notifyDataSetChanged()

        owner.selectedIndex = index
        owner.selectedPosition = position
        owner.selectCategory(selectedCategory)
    }
}
