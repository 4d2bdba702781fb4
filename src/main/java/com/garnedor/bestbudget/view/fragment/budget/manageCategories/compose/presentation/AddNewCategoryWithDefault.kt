/*
 * Turns the view model's selected category group into a pending, editable new category, working on
 * the default dispatcher. The category gets a random UUID id and is published through the UI
 * state, which also clears any pending group add.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryData
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun addNewCategoryWithDefault(viewModel: CategoryGroupManagerVM, categoryName: String) =
    withContext(Dispatchers.Default) {
        // With no selected group the call returns and leaves the state untouched.
        val group = viewModel.selectedCategoryGroup ?: return@withContext
        // The selection is cleared before building, so a repeat call without a new selection
        // returns at the line above.
        viewModel.selectedCategoryGroup = null
        val categoryId = UUID.randomUUID().toString()
        val newCategoryData = CategoryData(
            categoryGroup = group.categoryData,
            categoryId = categoryId,
            categoryName = categoryName,
            isCategoryEditable = true
        )
        // categoryAdd pairs true with the group's name and the new category; groupAdd becomes
        // false with no payload.
        viewModel.mutableUiState.update { state ->
            state.copy(
                groupAdd = Pair(false, null),
                categoryAdd = Pair(true, Pair(group.categoryData.categoryName, newCategoryData))
            )
        }
    }
