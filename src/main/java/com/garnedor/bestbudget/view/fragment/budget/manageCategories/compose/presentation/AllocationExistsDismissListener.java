/*
 * Clears the allocation-exists part of the category manager's UI state when a dialog is dismissed,
 * and passes every other field of that state through unchanged.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import android.content.DialogInterface;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AllocationExistsDismissListener implements DialogInterface.OnDismissListener {

    public final CategoryGroupManagerFragment fragment;

    public AllocationExistsDismissListener(CategoryGroupManagerFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        CategoryGroupManagerVM vm=fragment.getViewModel();
        // Atomically reset the allocation-exists state in the UI state
        while (true) {
            MutableStateFlow<ManageCategoryUiState> mutableUiState=vm.mutableUiState;
            ManageCategoryUiState value = mutableUiState.getValue();
            // compareAndSet succeeds only if no other writer replaced the state since getValue.
            // Otherwise the loop rereads the state and rebuilds the copy, so a concurrent update
            // is never overwritten with stale fields.
            if (mutableUiState.compareAndSet(value, value.copy(value.getCategoryGroups(), value.isLoading(), value.isError(), value.getShowEditError(), value.getErrorMessage(), value.getErrorWarningMessage(), value.getHasHiddenCategories(), new AllocationExistsState(), value.getDismissTransferDialog(), value.getNavigateBack(), value.getSuccessMessage(), value.getCategoryLoader(), value.getManageCategoryDialogState(), value.isSaving(), value.isEditMode()))) {
                return;
            }
        }

    }
}
