package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryGroup

/**
 * Immutable state of the manage-categories screen. Every field has a default, so the screen starts from ManageCategoryUiState().
 */
data class ManageCategoryUiState(
    val categoryGroups: ArrayList<CategoryGroup> = ArrayList(),
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val showEditError: Boolean = false,
    val errorMessage: String? = null,
    val errorWarningMessage: String? = null,
    val hasHiddenCategories: Boolean = false,
    val allocationExistState: AllocationExistsState = AllocationExistsState(),
    val dismissTransferDialog: Boolean = false,
    val navigateBack: Boolean = false,
    val successMessage: String? = null,
    val categoryLoader: CategoryLoader? = CategoryLoader.LOADING,
    val manageCategoryDialogState: ManageCategoryDialogState = ManageCategoryDialogState.None,
    val isSaving: Boolean = false,
    val isEditMode: Boolean = false
)

/** Which part of the screen the category list shows: the shimmer, the empty message or the groups. */
enum class CategoryLoader { LOADING, EMPTY, LOADED }
