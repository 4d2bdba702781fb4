/*
 * Serializable route objects naming the three screens of the new-device flow, used as type-safe
 * navigation destinations.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface NavDestination {
    @Serializable
    data object DeviceSetup: NavDestination

    @Serializable
    data object RegisterDevice: NavDestination

    @Serializable
    data object RestoreDevice: NavDestination
}
