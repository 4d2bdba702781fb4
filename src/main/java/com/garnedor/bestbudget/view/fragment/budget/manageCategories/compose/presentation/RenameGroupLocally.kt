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
                    // isRenamed (read by SaveChanges) is set either way, and the categories are
                    // left as they are; the models have no editable flag.
                    if (newName.isNotEmpty())
                        group.copy(categoryGroupName = newName, isRenamed = true)
                    else group.copy(categoryGroupName = newName, isRenamed = true)
                } else group
            }.toMutableList()
        // categoryLoader is reset even if no group matched groupId.
        currentState.copy(
            categoryGroups = ArrayList(mutableList),
            categoryLoader = null,
        )
    }
}
