package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryData

/** What the Compose screen (ManageCategoryScreen) reports; CategoryGroupManagerVM.onEvent turns it into a ManageCategoryUiEvent. */
sealed interface ManageCategoryEvent {
    data object AddCategoryGroup : ManageCategoryEvent
    data object SaveChanges : ManageCategoryEvent
    data class ShowDialog(val state: ManageCategoryDialogState) : ManageCategoryEvent
    data class HideGroup(val hide: ManageCategoryDialogState.Group.Hide) : ManageCategoryEvent
    data class HideCategory(val hide: ManageCategoryDialogState.Category.Hide) : ManageCategoryEvent
    data class DeleteCategoryGroup(val groupId: String, val groupName: String) : ManageCategoryEvent
    data class DeleteCategory(val category: CategoryData) : ManageCategoryEvent

    /**
     * A group row's or category row's report (GroupItem's onCategorySelected): an edited copy of a
     * category or group, a new CategoryData with only its group's id, the row itself when its menu
     * opens, or a group menu pick as (option, group).
     */
    data class ItemChanged(val item: Any) : ManageCategoryEvent
}
