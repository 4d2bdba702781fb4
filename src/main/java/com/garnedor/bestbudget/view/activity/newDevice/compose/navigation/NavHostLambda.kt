package com.garnedor.bestbudget.view.activity.newDevice.compose.navigation

import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupNavigateAction

/** The screens' navigator: NavHostCompose turns each action into a NavController call. */
fun interface NavHostLambda {
    fun invoke(action: NavigationAction)

    /** Set up this device as a new one. */
    fun tryAgain() { DeviceSetupNavigateAction(this, 0).invoke() }

    /** Restore from one of the account's devices. */
    fun restoreFromCloud() { DeviceSetupNavigateAction(this, 1).invoke() }

    fun navigateBack() = invoke(NavigationAction.NavigateUp)

    operator fun invoke() = navigateBack()
}
