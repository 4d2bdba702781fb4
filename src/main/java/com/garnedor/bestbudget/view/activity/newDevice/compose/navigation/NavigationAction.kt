package com.garnedor.bestbudget.view.activity.newDevice.compose.navigation

/** What a device-setup screen asks the NavHost to do (see handleNavigationAction). */
sealed interface NavigationAction {
    class NavigateTo(val destination: NavDestination) : NavigationAction
    data object NavigateUp : NavigationAction
    data object PopBackStack : NavigationAction
    class PopUpTo(val destination: NavDestination, val inclusive: Boolean) : NavigationAction
}
