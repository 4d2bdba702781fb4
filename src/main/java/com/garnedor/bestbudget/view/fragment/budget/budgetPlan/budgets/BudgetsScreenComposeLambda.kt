/*
 * Stores the arguments for one of two composables and renders whichever one the variant selects.
 * The three untyped slots are cast to the parameter types that composable needs.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnedor.bestbudget.view.fragment.notification.presentation.BudgetOwnershipText

class BudgetsScreenComposeLambda(
  val variant: Int,
  val enabled: Boolean,
  val visible: Boolean,
  val primaryCallback: Any?,
  val secondaryCallback: Any?,
  val tertiaryCallback: Any?,
) {
  @Composable
  fun invoke() {
    // Variant 0 draws the budget dropdown, and any other value draws the ownership text. The slots
    // must hold the matching types, otherwise the casts throw ClassCastException.
    when (variant) {
      // onTransferClick, onSettingsClick, onDismissRequest
      0 -> DropDownBudget(
          enabled,
          visible,
          primaryCallback as () -> Unit,
          secondaryCallback as () -> Unit,
          tertiaryCallback as () -> Unit
      )
      // budgetName, ownerName, modifier
      else -> BudgetOwnershipText(
          primaryCallback as String,
          enabled,
          visible,
          secondaryCallback as String,
          tertiaryCallback as Modifier
      )
    }
  }
}
