/*
 * One category's budget row: ids tying it to its group, allocated and available amounts, a
 * TextFieldValue for amount input, and readOnly (default false).
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models

import androidx.annotation.Keep
import androidx.compose.ui.text.input.TextFieldValue

@Keep
data class BudgetCategory(
    val categoryId: String,
    val groupId: String,
    val categoryName: String,
    val allocatedAmount: Double,
    val availableAmount: Double,
    val amountState: TextFieldValue,
    val readOnly: Boolean = false,
)
