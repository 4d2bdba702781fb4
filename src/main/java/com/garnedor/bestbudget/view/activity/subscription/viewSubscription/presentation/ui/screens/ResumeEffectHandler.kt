/*
 * Effect body shared by two Compose effects, with kind choosing the behaviour. Kind 0 treats
 * target as a BillingClient and registers an onDispose that ends its connection. Any other kind
 * treats target as the view model and, on resume, reloads the current subscription when the UI
 * state asks for it. Target and scope are untyped, so pairing a kind with the wrong objects throws
 * ClassCastException on invoke.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.android.billingclient.api.BillingClient
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM

internal class ResumeEffectHandler(
    private val target: Any,
    private val kind: Int
) : (Any) -> Any {
    override fun invoke(scope: Any): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val disposeScope = scope as DisposableEffectScope
                val billingClient = target as BillingClient
                // Ending the connection on dispose ties the billing client's lifetime to the
                // effect's time in the composition.
                return disposeScope.onDispose { billingClient.endConnection() }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val resumeScope = scope as LifecycleResumePauseEffectScope
                val viewModel = target as ViewSubscriptionVM
                // The flow's value is read at resume time, so the flag's latest value decides
                // whether a reload happens.
                val state = viewModel.uiStateFlow.value
                if (state.loadSubOnResume) {
                    viewModel.onEvent(SubscriptionUiEvent.LoadCurrentSubscription)
                }
                // Nothing needs undoing on pause, so the cleanup block is empty.
                return resumeScope.onPauseOrDispose { }
            }
        }
    }
}
