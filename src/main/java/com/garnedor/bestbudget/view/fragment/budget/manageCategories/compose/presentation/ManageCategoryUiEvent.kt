/*
 * Lists the requests the category-group manager sends its view model, as one sealed interface so
 * that a when over them can cover every case. Data objects have a single instance each, and data
 * classes compare by their fields, so two requests with the same values are equal.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryData

/** What the category-group manager asks its view model to do (CategoryGroupManagerVM.handleEvent). */
sealed interface ManageCategoryUiEvent {
    data class AddNewCategory(val categoryGroupId: String?) : ManageCategoryUiEvent
    /**
     * A plain class compares by identity, so two taps give two unequal events even though neither
     * carries any data.
     */
    class AddNewGroup : ManageCategoryUiEvent // EventActionLambda builds one per tap
    data class CheckCategoryAllocation(val category: CategoryData) : ManageCategoryUiEvent
    data class CheckCategoryAllocationDialog(val category: CategoryData) : ManageCategoryUiEvent
    data class DeleteCategory(val category: CategoryData) : ManageCategoryUiEvent
    /**
     * Here and in the Dialog variants, groupId and groupName may be null, while HideGroup,
     * RenameGroup and DeleteGroupFromServer require a non-null id.
     */
    data class DeleteGroup(val groupId: String?, val groupName: String?, val isLocal: Boolean) : ManageCategoryUiEvent
    data class DeleteGroupDialog(val groupId: String?, val groupName: String?) : ManageCategoryUiEvent
    data class DeleteGroupFromServer(val groupId: String, val groupName: String? = null) : ManageCategoryUiEvent
    data object DiscardChanges : ManageCategoryUiEvent
    data object Error : ManageCategoryUiEvent
    data class ErrorWarning(val message: String?) : ManageCategoryUiEvent
    data object DismissErrorWarning : ManageCategoryUiEvent
    data object DismissDialog : ManageCategoryUiEvent
    data class HideCategory(val categoryId: String?) : ManageCategoryUiEvent
    data class HideCategoryDialog(val categoryId: String?, val groupId: String?, val categoryName: String) : ManageCategoryUiEvent
    data class HideGroup(val groupId: String) : ManageCategoryUiEvent
    data class HideGroupDialog(val groupId: String?, val groupName: String?) : ManageCategoryUiEvent
    data class RenameCategory(val groupId: String, val categoryId: String, val newCategoryName: String) : ManageCategoryUiEvent
    data class RenameGroup(val groupId: String, val newGroupName: String) : ManageCategoryUiEvent
    data object SaveChanges : ManageCategoryUiEvent
    /**
     * dialogAction defaults to null, so a switch can be requested without one.
     */
    data class SwitchGroup(val categoryId: String, val newGroupId: String, val dialogAction: DialogAction? = null) : ManageCategoryUiEvent
    data class TransferAllocation(val categoryIdFrom: String, val categoryIdTo: String) : ManageCategoryUiEvent
}
