/*
 * Renames one category in the UI state only: the matching group and category are copied, and every
 * other group keeps the same instance.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryGroup
import kotlinx.coroutines.flow.update

internal fun CategoryGroupManagerVM.renameCategoryLocally(
    groupId: String,
    categoryId: String,
    newName: String,
) {
    // update can rerun this lambda if the state changes meanwhile, so the lambda must stay free of
    // side effects.
    mutableUiState.update { currentState ->
        val mutableList: MutableList<CategoryGroup> =
            currentState.categoryGroups.map { group ->
                if (group.categoryGroupId == groupId) {
                    // Categories are matched by id only inside the group with groupId, so the same
                    // categoryId in another group stays unchanged.
                    group.copy(categories = group.categories.map { category ->
                        if (category.categoryId == categoryId)
                            // Both cases mark the category renamed (isRenamed, which SaveChanges
                            // reads); the models have no editable flag.
                            if (newName.isNotEmpty())
                                category.copy(categoryName = newName, isRenamed = true)
                            else category.copy(categoryName = newName, isRenamed = true)
                        else category
                    }.let { ArrayList(it) })
                } else group
            }.toMutableList()
        // The category loader is cleared every time a rename is applied.
        currentState.copy(
            categoryGroups = ArrayList(mutableList),
            categoryLoader = null,
        )
    }
}
