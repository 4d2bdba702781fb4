package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryGroup
import kotlinx.coroutines.flow.update

/**
 * Lokale Aktualisierung des Gruppennamens im UI-State.
 */
internal fun CategoryGroupManagerVM.renameGroupLocally(groupId: String, newName: String) {
    mutableUiState.update { currentState ->
        val mutableList: MutableList<CategoryGroup> =
            currentState.categoryGroups.map { group ->
                if (group.categoryGroupId == groupId) {
                    // An empty name keeps the group editable and a non-empty one ends editing.
                    // isModified is set either way, and the categories are left as they are.
                    if (newName.isNotEmpty())
                        group.copy(name = newName, isModified = true, isEditable = false)
                    else group.copy(name = newName, isModified = true, isEditable = true)
                } else group
            }.toMutableList()
        // categoryLoader is reset even if no group matched groupId.
        currentState.copy(
            categoryGroups = mutableList,
            categoryLoader = null,
        )
    }
}
