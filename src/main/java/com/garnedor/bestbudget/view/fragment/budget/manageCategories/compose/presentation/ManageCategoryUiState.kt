package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation

import com.garnedor.bestbudget.data.model.response.CategoryGroup

/**
 * Immutable state of the manage-categories screen. Only isError has a default, so every other
 * field must be passed whenever it is built or copied from scratch.
 */
data class ManageCategoryUiState(
    val categoryGroups: ArrayList<CategoryGroup>,
    val isLoading: Boolean,
    val isError: Boolean = false,
    val showEditError: Boolean,
    val errorMessage: String?,
    val errorWarningMessage: String?,
    val hasHiddenCategories: Boolean,
    val allocationExistState: AllocationExistsState,
    val dismissTransferDialog: Boolean,
    val navigateBack: Boolean,
    val successMessage: String?,
    val categoryLoader: CategoryLoader,
    val manageCategoryDialogState: ManageCategoryDialogState
)
