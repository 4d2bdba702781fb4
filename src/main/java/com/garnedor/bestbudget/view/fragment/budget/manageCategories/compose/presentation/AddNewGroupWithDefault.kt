/*
 * Puts a new local category group with a random UUID id at the front of the UI state's group list,
 * on the default dispatcher, and marks loading as finished.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryGroup
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun addNewGroupWithDefault(viewModel: CategoryGroupManagerVM) =
    withContext(Dispatchers.Default) {
        val newGroup = CategoryGroup(
            categoryGroupId = UUID.randomUUID().toString(),
            isLocal = true
        )
        viewModel.mutableUiState.update { state ->
            val listCreator = ArrayList(state.categoryGroups)
            // Index 0 shows the new group first; inserting into a copied ArrayList leaves the
            // previous state's list unchanged.
            listCreator.add(0, newGroup)
            state.copy(
                isLoading = false,
                categoryGroups = listCreator,
                categoryLoader = CategoryLoader.LOADED
            )
        }
    }
