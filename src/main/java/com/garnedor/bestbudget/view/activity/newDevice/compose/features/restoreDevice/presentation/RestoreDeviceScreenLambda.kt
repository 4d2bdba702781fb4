/*
 * Stores up to four untyped arguments, an action and Compose changed flags. When it is invoked as
 * a (Composer, Int) function, it renders one of four screens picked by kind, casting the stored
 * values back to that screen's parameter types. The primary constructor fills the slots directly,
 * while the secondary one fixes kind to 1 for the subscription screen. Nothing checks the slot
 * types when the object is built, so the caller must store values that match the chosen kind.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.core.ui.components.ActionLambda
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.model.DeviceDomain
import com.garnedor.bestbudget.view.activity.subscription.navigation.LoadOrExpiredNavAction
import com.garnedor.bestbudget.view.activity.subscription.navigation.SwitchSubscriptionNavAction
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens.ViewSubscriptionScreen
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountFormAction
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.AccountTypeCallback
import com.garnedor.bestbudget.view.fragment.accounts.addEditAccount.compose.feature.accountType.AccountTypeScreen
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ManageCategoryUiState
import com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation.ui.ManageCategoryScreen

/**
 * Recomposes one of several screens, chosen by [kind], with the stored arguments.
 */
class RestoreDeviceScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val action: Function<*>,
    val fourth: Any?,
    val changedFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Places the arguments in the generic slots: productId in first, viewModel in second,
     * actionLambda in third, loadOrExpiredNavAction in action and switchSubscriptionNavAction in
     * fourth, with kind set to 1.
     */
    constructor(
        productId: String,
        viewModel: ViewSubscriptionVM,
        actionLambda: ActionLambda,
        client: BillingClient,
        loadOrExpiredNavAction: LoadOrExpiredNavAction,
        switchSubscriptionNavAction: SwitchSubscriptionNavAction,
        changedFlags: Int,
    ) : this(productId, viewModel, actionLambda, loadOrExpiredNavAction, switchSubscriptionNavAction, changedFlags, 1)

    /**
     * The Int parameter passed in is ignored. The stored changedFlags are used instead, with the
     * lowest bit forced on before updateChangedFlags adjusts them.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, unusedKey: Int) {
        val content: @Composable () -> Unit = {
            when (kind) {
                // Kind 0 reads first, second, third and action but not fourth. A value of the
                // wrong type in any slot it uses throws ClassCastException when the content runs,
                // not when the object is built.
                0 -> RestoreDeviceScreen(
                    first as String,
                    second as DeviceDomain?,
                    third as List<DeviceDomain>,
                    action as RestoreDeviceValueAction
                )
                1 -> ViewSubscriptionScreen(
                    first as String,
                    second as ViewSubscriptionVM,
                    third as ActionLambda,
                    action as LoadOrExpiredNavAction,
                    fourth as SwitchSubscriptionNavAction
                )
                // The List<Nothing> casts check only that each slot holds a List, because element
                // types are erased and are not checked here.
                2 -> AccountTypeScreen(
                    first as List<Nothing>,
                    second as List<Nothing>,
                    third as List<Nothing>,
                    action as AccountFormAction,
                    fourth as AccountTypeCallback
                )
                else -> ManageCategoryScreen(
                    first as ManageCategoryUiState,
                    second as (Any?) -> Unit,
                    third as (Any?, Any?) -> Unit,
                    action as () -> Unit
                )
            }
        }
        // A composable lambda runs as a (Composer, Int) function at runtime.
        (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
    }
}
