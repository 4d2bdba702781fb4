/*
 * Maps a mode fixed at construction to a view-model event: 0 sends LogoutWarning(true), 1 sends
 * LogoutWarning(false), and any other value sends Logout.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription

class LogoutActionCallback(
    private val viewModel: ExpiredPlanViewModel,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> viewModel.onEvent(ExpiredPlanUiEvent.LogoutWarning(true))
            1 -> viewModel.onEvent(ExpiredPlanUiEvent.LogoutWarning(false))
            else -> viewModel.onEvent(ExpiredPlanUiEvent.Logout)
        }
    }
}
