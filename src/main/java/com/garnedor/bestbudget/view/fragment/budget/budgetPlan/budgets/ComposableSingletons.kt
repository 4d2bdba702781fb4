/*
 * Holds fixed composable lambdas for the available-budgets screen: dropdown entries, back icons,
 * and lazy-list items for section titles, empty-list messages and dividers. As vals in a nested
 * object, each lambda is created once and the same instance is reused on every recomposition. The
 * LazyItemScope-receiver lambdas can run only as content inside a lazy list.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnedor.bestbudget.R
import com.garnedor.bestbudget.core.ui.components.DropDownData
import com.garnedor.bestbudget.core.ui.components.DropDownItem
import com.garnedor.bestbudget.core.ui.components.HorizontalDivider
import com.garnedor.bestbudget.core.ui.components.RegularText
import com.garnedor.bestbudget.core.ui.components.SimpleItem
import com.garnedor.bestbudget.core.ui.components.VerticalSpacer
import com.garnedor.bestbudget.core.ui.theme.NewAppColors

internal object ComposableSingletons {
  // Not named AvailableBudgetsScreenKt: the Compose compiler generates that JVM class for the screen file.
  object AvailableBudgetsScreenLambdas {
    // Used as dropdown item
    val settingsDropDown: @Composable () -> Unit = {
      DropDownItem(DropDownData("Settings", R.drawable.ic_budget_settings, NewAppColors.dropDownItemColor))
    }
    /**
     * Uses the same colour as the settings entry; only the label and icon differ.
     */
    val transferDropDown: @Composable () -> Unit = {
      DropDownItem(DropDownData("Transfer", R.drawable.ic_transfer_ownership, NewAppColors.dropDownItemColor))
    }
    /**
     * Loads the drawable by a numeric resource id instead of an R.drawable name. Color.Unspecified
     * keeps the drawable's own colours.
     */
    val goBackIcon: @Composable () -> Unit = {
      Icon(painterResource(2131231028), "Go Back", tint = Color.Unspecified)
    }
    /**
     * Has the same content description as goBackIcon but a different drawable id, so screen
     * readers announce both back icons alike.
     */
    val goBackIconSecondary: @Composable () -> Unit = {
      Icon(painterResource(2131230896), "Go Back", tint = Color.Unspecified)
    }
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
      VerticalSpacer(32)
    }
    /**
     * Unlike the shared-plans title, this one adds 16dp top padding.
     */
    val yourBudgetPlansTitle: @Composable LazyItemScope.() -> Unit = {
      RegularText("Your Budget Plans", Modifier.padding(start = 20.dp, top = 16.dp))
      VerticalSpacer(6)
    }
    val noBudgetsMessage: @Composable LazyItemScope.() -> Unit = {
      SimpleItem("No Budgets Yet")
    }
    /**
     * Identical to sharedBudgetDivider; each section keeps its own instance.
     */
    val budgetDivider: @Composable LazyItemScope.() -> Unit = {
      HorizontalDivider(thickness = 0.3.dp)
    }
    /**
     * Has no top padding, so it sits closer to the item above it than the first title does.
     */
    val sharedBudgetPlansTitle: @Composable LazyItemScope.() -> Unit = {
      RegularText("Budget Plans Shared with you", Modifier.padding(start = 20.dp))
      VerticalSpacer(6)
    }
    val noSharedBudgetsMessage: @Composable LazyItemScope.() -> Unit = {
      SimpleItem("No Budgets Shared with you yet")
    }
    val sharedBudgetDivider: @Composable LazyItemScope.() -> Unit = {
      HorizontalDivider(thickness = 0.3.dp)
    }
  }
}
