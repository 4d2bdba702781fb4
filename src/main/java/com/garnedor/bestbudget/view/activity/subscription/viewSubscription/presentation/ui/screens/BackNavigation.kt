/*
 * Back-press handler for the subscription screen. When invoked it reads the current subscription
 * from the UI state. If that subscription's status grants access, the supplied confirm callback
 * runs; otherwise every activity in the task is finished.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens

import android.content.Context
import androidx.compose.runtime.State
import com.garnedor.bestbudget.utils.extensions.isTrue
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.model.hasAccess
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiState

internal class BackNavigation(
    private val context: Context,
    private val uiState: State<SubscriptionUiState>,
    private val onConfirm: (() -> Any?)?,
    private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> {
                // The state is read at press time rather than at construction, so the latest
                // subscription decides which branch runs.
                val subscription = uiState.value.subscription
                val isSubscribed = (subscription?.status?.hasAccess).isTrue()
                if (isSubscribed) {
                    onConfirm?.invoke()
                } else {
                    (context.findComponentActivity()).finishAffinity()
                }
            }
        }
    }
}
