/*
 * Bundles the arguments of one of several composables into a Function2<Composer, Int, Unit> that
 * can be called again to run that composable once more with the same inputs. The constructors fill
 * four untyped slots plus updateKey and kind. Invoke then casts the slots back for the chosen kind
 * and passes updateChangedFlags(updateKey or 1) as the changed mask. Slot order differs between
 * constructors, so the assignments inside each constructor, not the parameter order, decide which
 * slot each composable reads.
 */
package com.garnedor.bestbudget.core.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.state.ToggleableState
import androidx.navigation.NavHostController
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionScreen
import com.garnedor.bestbudget.view.activity.subscription.loadSubscription.LoadSubscriptionViewModel
import com.garnedor.bestbudget.view.activity.subscription.navigation.LoadOrExpiredNavAction
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubscriptionDestinationNavAction
import com.garnedor.bestbudget.view.activity.subscription.navigation.SubscriptionNavigation
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.data.models.BudgetGroup
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.BudgetUiEvent
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.components.BudgetGroupItem
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.presentation.ui.BudgetList
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetClickListener
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetIdNavigationLambda
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets.BudgetPlansList
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.DeleteActionRestriction
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.presentation.RestrictionDialog
import com.garnedor.bestbudget.data.model.budget.Budget

/**
 * Recompose callback shared by several composables; [kind] selects which one is restarted.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaAdapter : Function2<Composer, Int, Unit> {
    /**
     * The meaning of each slot depends on kind: for example, component2 is the Modifier for kind 1
     * but the NavHostController for kind 3.
     */
    @JvmField val component1: Any?
    @JvmField val component2: Any?
    @JvmField val component3: Any?
    @JvmField val component4: Any?
    @JvmField val updateKey: Int
    /**
     * Kind selects the branch in invoke, and any value other than 0 to 6 falls to
     * RestrictionDialog.
     */
    @JvmField val kind: Int

    constructor(
        toggleState: ToggleableState,
        onCheckChange: () -> Unit,
        modifier: Modifier,
        label: String?,
        updateKey: Int,
    ) {
        // OnCheckChange goes to component3 and modifier to component2, which is how the kind 1
        // branch reads them.
        kind = 1
        component1 = toggleState
        component3 = onCheckChange
        component2 = modifier
        component4 = label
        this.updateKey = updateKey
    }

    constructor(
        navController: NavHostController,
        startDestination: Any,
        actionLambda: ActionLambda,
        finishWithUpgrade: () -> Unit,
        updateKey: Int,
    ) {
        // Component1 gets the start destination and component2 the controller, the reverse of the
        // parameter order.
        kind = 3
        component2 = navController
        component1 = startDestination
        component3 = actionLambda
        component4 = finishWithUpgrade
        this.updateKey = updateKey
    }

    constructor(
        component1: Any?,
        component2: Any?,
        component3: Any?,
        component4: Function<*>,
        updateKey: Int,
        kind: Int,
    ) {
        // The caller supplies kind and must order the slots the way that kind's branch casts them.
        this.kind = kind
        this.component1 = component1
        this.component2 = component2
        this.component3 = component3
        this.component4 = component4
        this.updateKey = updateKey
    }

    constructor(
        title: String?,
        onEvent: Function1<*, *>,
        component4: Any?,
        modifier: Modifier,
        updateKey: Int,
        kind: Int,
    ) {
        // Title goes to component1, onEvent to component3 and modifier to component2, which
        // matches kind 4. Kind 5 never reads component2.
        this.kind = kind
        component1 = title
        component3 = onEvent
        this.component4 = component4
        component2 = modifier
        this.updateKey = updateKey
    }

    override fun invoke(composer: Composer, changed: Int) {

        // Each branch ORs 1 into updateKey before updateChangedFlags; for example, updateKey 6
        // becomes 7 and updateKey 7 stays 7.
        when (kind) {
            3 -> SubscriptionNavigation(
                component2 as NavHostController,
                component1 as Any,
                component3 as ActionLambda,
                component4 as () -> Unit, composer, updateChangedFlags(
                    updateKey or 1
                )
            )

            // Component1 is passed without a cast, and component3 must be a composable lambda of
            // the same Function2 shape as this class.
            0 -> BestBudgetAppBar(
                component1,
                component3 as Function2<Composer, Int, Unit>,
                composer, updateChangedFlags(updateKey or 1)
            )

            // Component4 is cast to a nullable String, so a null label is allowed here.
            1 -> TriStateCheckboxRow(
                component1 as ToggleableState,
                component3 as () -> Unit,
                component2 as Modifier,
                component4 as String?,
                composer, updateChangedFlags(updateKey or 1)
            )

            4 -> BudgetGroupItem(
                component1 as String,
                component3 as (BudgetUiEvent) -> Unit,
                component4 as BudgetGroup,
                component2 as Modifier,
                composer, updateChangedFlags(updateKey or 1)
            )

            // Kind 5 reads component4 as the full group list, while kind 4 reads it as a single
            // group.
            5 -> BudgetList(
                component1 as String,
                component3 as (BudgetUiEvent) -> Unit,
                component4 as List<BudgetGroup>,
                composer, updateChangedFlags(updateKey or 1)
            )

            // Two separate Budget lists come from component1 and component2, followed by a click
            // listener and a navigation lambda.
            6 -> BudgetPlansList(
                component1 as List<Budget>,
                component2 as List<Budget>,
                component3 as BudgetClickListener,
                component4 as BudgetIdNavigationLambda,
                composer, updateChangedFlags(updateKey or 1)
            )

            // All four slots are used here, with component2 and component4 both cast to
            // SubscriptionDestinationNavAction.
            2 -> LoadSubscriptionScreen(
                component1 as LoadSubscriptionViewModel,
                component2 as SubscriptionDestinationNavAction,
                component3 as LoadOrExpiredNavAction,
                component4 as SubscriptionDestinationNavAction,
                composer, updateChangedFlags(updateKey or 1)
            )

            else -> RestrictionDialog(
                component1 as DeleteActionRestriction,
                component2 as String,
                component3 as String,
                component4 as (DeleteActionRestriction) -> Unit,
                composer, updateChangedFlags(updateKey or 1)
            )
        }
    }
}
