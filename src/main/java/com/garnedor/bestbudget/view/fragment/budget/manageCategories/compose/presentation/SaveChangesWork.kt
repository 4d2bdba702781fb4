package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import android.text.TextUtils
import com.garnedor.bestbudget.data.model.request.UpdateMultipleCategoryAndGroupReq
import kotlinx.coroutines.flow.update

/**
 * Validates the edited category and group names, collects the pending
 * changes from the current tree and sends them to the backend.
 */
internal suspend fun CategoryGroupManagerVM.saveChangesWork() {
    // Step 1: validate each category name non-empty / >=3 chars / not digits.
    // Flags the first invalid name in the UI state and stops the pipeline.
    mutableUiState.update { state ->
        try {
            // Names are checked group by group in display order, and only the first invalid one is
            // reported.
            for (group in state.categoryGroups) {
                for (category in group.categories) {
                    val name = category.categoryName

                    val error: String? = when {
                        // Order matters: the null/empty check smart-casts name to non-null for the
                        // length and digit checks below.
                        name.isNullOrEmpty() -> "Please Enter category name!"
                        name.length < 3 -> "Category name cannot be less than 3 characters!"
                        TextUtils.isDigitsOnly(name) -> "Category name cannot be a number!"
                        else -> null
                    }

                    // Set in place before throwing, so the failing category keeps its flag,
                    // earlier ones are cleared, and later ones keep their old value.
                    category.isError = error != null
                    if (error != null) {
                        throw Exception(error)
                    }
                }
            }
            state.copy(categoryGroups = state.categoryGroups)
        } catch (ex: Exception) {
            // update is inline, so this return leaves saveChangesWork entirely and the outer
            // update's new state is never stored.
            return mutableUiState.update { currentState ->
                currentState.copy(
                    isLoading = true,
                    errorWarningMessage = ex.message,
                )
            }
        }
    }

    // Step 2: build up the request maps from the current tree.
    val currentGroups = mutableUiState.value.categoryGroups

    // Used only for its side effects on the pending maps; the list result is discarded.
    currentGroups.map { group ->
        if (group.isRenamed) {
            if (group.isLocal) {
                // Must run before the category loop below, which only adds to an existing set for
                // this name.
                group.categoryGroupName?.let { newGroups[it] = hashSetOf() }
            } else {
                // A null id or name is stored under or as the empty string.
                groupRenames[group.categoryGroupId ?: ""] =
                    group.categoryGroupName ?: ""
            }
        }

        group.categories.map {
            if (it.isRenamed) {
                if (group.isLocal) {
                    // A no-op when the group name was null, because no set exists under that key.
                    newGroups[group.categoryGroupName ?: ""]?.add(it.categoryName ?: "")
                } else {
                    if (it.isLocal) {
                        // New category under an existing group: collect its name by group id.
                        val newCategoryNames =
                            newCategoriesByGroup[group.categoryGroupId ?: ""]
                        // If no set is registered for this group id, the name is silently dropped.
                        newCategoryNames?.add(it.categoryName ?: "")
                    } else {
                        categoryRenames[it.categoryId ?: ""] = it.categoryName ?: ""
                    }
                }

                // Runs after every renamed category and keeps only all-digit keys.
                newCategoriesByGroup.keys.removeIf(CategoryGroupSavePredicate())
            }
        }
    }

    // Step 3: validate each group name.
    for (item in mutableUiState.value.categoryGroups) {
        val name = item.categoryGroupName
        val error = when {
            name.isNullOrEmpty() -> "Please Enter group name!"
            name.length < 3 -> "Group name cannot be less than 3 characters!"
            TextUtils.isDigitsOnly(name) -> "Group name cannot be a number!"
            else -> null
        }

        if (error != null) {
            mutableUiState.update {
                it.copy(
                    isLoading = true,
                    errorWarningMessage = error,
                )
            }
            return
        }
    }

    // Step 4: ensure no group has an empty category name.
    for (group in mutableUiState.value.categoryGroups) {
        for (category in group.categories) {
            if (category.categoryName.isNullOrEmpty()) {
                mutableUiState.update { it.copy(isLoading = true) }
                return
            }
        }
    }

    // Step 5: collapse the pending maps into the shape the API expects.
    val newCategoryGroups: Set<Map<String, HashSet<String>>> =
        newGroups.entries.mapTo(hashSetOf()) { (key, value) -> mapOf(key to value) }

    val updateMultipleCategoryAndGroupReq =
        UpdateMultipleCategoryAndGroupReq(
            categoryGroupToUpdate = groupRenames.toMutableMap(),
            categoryToUpdate = categoryRenames.toMutableMap(),
            newCategories = newCategoriesByGroup.toMap(),
            newCategoryGroup = newCategoryGroups,
        )

    // Suspends until the flow completes, and every emission is handled by SaveChangesCollector.
    addMultipleGroupCategoryUseCase.repository
        .updateCategoriesAndGroups(updateMultipleCategoryAndGroupReq)
        .collect(SaveChangesCollector(this))
}
