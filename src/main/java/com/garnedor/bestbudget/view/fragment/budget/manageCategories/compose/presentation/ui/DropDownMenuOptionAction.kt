/*
 * Reports a dropdown menu choice as a DropDownMenuOption and then closes the menu. Action code 0
 * means Hide and every other code means Delete. isCategory picks the Category or Group variant of
 * that option.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui

import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.model.DropDownMenuOption

class DropDownMenuOptionAction(
    private val onOptionSelected: (DropDownMenuOption) -> Unit,
    private val isCategory: Boolean,
    private val onDismissRequest: () -> Unit,
    private val actionType: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.actionType) {
            0 -> {
                this.onOptionSelected(if (this.isCategory) {
                    DropDownMenuOption.Category.Hide
                } else {
                    DropDownMenuOption.Group.Hide
                })
                // In both branches the selection callback runs first and the dismiss request
                // follows.
                this.onDismissRequest()
            }
            else -> {
                this.onOptionSelected(if (this.isCategory) {
                    DropDownMenuOption.Category.Delete
                } else {
                    DropDownMenuOption.Group.Delete
                })
                this.onDismissRequest()
            }
        }
    }
}
