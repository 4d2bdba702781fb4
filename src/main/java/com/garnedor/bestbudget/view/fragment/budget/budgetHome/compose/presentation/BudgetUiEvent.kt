/*
 * Defines the closed set of user actions on the budget screen as a sealed type, so a when over it
 * must handle each case; most actions carry the group or category ids they target.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation

import androidx.compose.ui.text.input.TextFieldValue

sealed interface BudgetUiEvent {

    data class OnVisibilityChanged(val groupId: String, val isExpanded: Boolean) : BudgetUiEvent
    data class OnCategorySelected(val groupId: String, val categoryId: String) : BudgetUiEvent
    data class OnAmountAllocated(val categoryId: String, val groupId: String, val amount: Double) : BudgetUiEvent
    /**
     * Holds the raw TextFieldValue (text plus cursor and selection) while the amount is being
     * edited, whereas OnAmountAllocated carries an already parsed Double.
     */
    data class OnAmountAllocatedChange(
        val categoryId: String,
        val groupId: String,
        val amountTextFieldValue: TextFieldValue
    ) : BudgetUiEvent

    data class FocusBundleCategory(val categoryId: String?) : BudgetUiEvent
    data class UnFocusBundleCategory(val categoryId: String?=null) : BudgetUiEvent
    data class ExpandOrCollapseAll(val isExpanded: Boolean) : BudgetUiEvent
    data class OnGlobalAllocationClick(val key: Boolean = true) : BudgetUiEvent
    data class OnOverSpentClick(val key: Boolean = true) : BudgetUiEvent
    data object OnRefresh : BudgetUiEvent
    data object ClearEvents : BudgetUiEvent

}
