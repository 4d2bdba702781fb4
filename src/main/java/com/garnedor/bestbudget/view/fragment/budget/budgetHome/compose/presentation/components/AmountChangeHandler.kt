/*
 * Handles edits to a category's allocated-amount text field. It reformats the typed text through
 * parseMoneyInput and toAmountText, then sends onEvent either that text or the unchanged current
 * value.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components

import androidx.compose.runtime.State
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

import com.garnedor.bestbudget.core.ui.util.parseMoneyInput
import com.garnedor.bestbudget.utils.extensions.toAmountText
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetCategory
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent

class AmountChangeHandler (
    val maxLength: Int,
    val onEvent: (BudgetUiEvent) -> Unit,
    val category: BudgetCategory,
    val amountState: State<TextFieldValue>
) : (TextFieldValue) -> Unit {
    /**
     * Every edit sends exactly one event, and the state sent is always built from
     * amountState.value rather than newValue.
     */
    override operator fun invoke( newValue: TextFieldValue) {

            val limited = parseMoneyInput(newValue.text).toAmountText()
            // The comparison is strict: with maxLength 10, nine characters pass and ten are
            // rejected.
            if (limited.length < maxLength ) {
                // Puts the cursor after the last character of the reformatted text.
                onEvent(BudgetUiEvent.OnAmountAllocatedChange(
                    category.categoryId,
                    category.groupId,
                    amountState.value.copy(
                        text = limited,
                        selection = TextRange(limited.length)
                    )
                ))
            }
        else{
            // Input too long: keep the current amount
            onEvent(BudgetUiEvent.OnAmountAllocatedChange(
                category.categoryId,
                category.groupId,
                amountState.value
            ))

        }
    }
}
