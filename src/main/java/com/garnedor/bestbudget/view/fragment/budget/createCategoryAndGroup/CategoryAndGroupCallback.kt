/*
 * Routes a value from the NewCategoryAndGroup screen to one of several handlers picked by a kind
 * code. Kind 0 fills the parent list with group rows, 1 styles the save button from a pair of
 * validation flags, 2 records a chosen group in the view model, and 3 or any other code passes a
 * category to the owner. The kind 0 handler builds its row adapter with a kind 2 callback, so
 * tapping a group row comes back through this same class.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup

import android.util.Log
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.data.model.response.CategoryData
import com.garnedor.bestbudget.data.model.response.CategoryGroup

class CategoryAndGroupCallback(
    private val owner: NewCategoryAndGroup,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null list leaves the current adapter in place.
                val categories = value as List<CategoryGroup>?
                if (categories != null) {
                    owner.binding.parentList.adapter = AdapterCategoryGroup(categories,
                        CategoryAndGroupCallback(owner, 2))
                }
            }
            1 -> {
                val inputFlags = value as Pair<Boolean, Boolean>
                Log.d(owner.TAG, "observeData: ${inputFlags.second}")
                // The button gets the enabled background only when both flags are true; for
                // example, (true, false) gets the disabled one.
                when {
                    inputFlags.first && inputFlags.second -> {
                        owner.binding.saveButton.setBackgroundResource(R.drawable.button_primary_back)
                    }
                    else -> {
                        owner.binding.saveButton.setBackgroundResource(R.drawable.button_primary_disabled_back)
                    }
                }
            }
            2 -> {
                val categoryGroup = value as CategoryGroup
                val categoryGroupId = categoryGroup.categoryGroupId
                // -1 marks that no valid group is selected
                var groupId = -1
                // A null or empty id leaves -1. "12" becomes 12, and "abc" throws, is logged, and
                // leaves -1.
                if (!categoryGroupId.isNullOrEmpty()) {
                    try {
                        groupId = categoryGroupId.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                owner.viewModel.selectedGroupId = groupId
                val validation = owner.viewModel.validationState.value
                // The first flag is kept, or false if there is no value yet, and the second is set
                // to true.
                owner.viewModel.validationState.value =
                    Pair(validation?.first ?: false, true)
            }
            // Kind 3 and every other code do the same thing.
            3 -> {
                val category = value as CategoryData
                owner.onCategorySelected(category)
            }
            else -> {
                val category = value as CategoryData
                owner.onCategorySelected(category)
            }
        }
    }
}
