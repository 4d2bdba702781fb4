/*
 * Builds the navigation graph for the new-device flow and turns the navigation actions its screens
 * emit into controller calls. NavHostCompose registers one destination per NavDestination object.
 * Each destination gets a Hilt view model and a callback that hands every action to
 * handleNavigationAction along with the same controller the host uses. Forward moves slide the new
 * screen in from the start edge over 600 ms while the old one fades out in 300 ms, and back moves
 * reverse this.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupScreen
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation.DeviceSetupViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.RegisterDeviceScreen
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation.RegisterDeviceViewModel
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceScreen
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation.RestoreDeviceViewModel

@Composable
fun NavHostCompose(
    navController: NavHostController,
    startDestination: NavDestination.DeviceSetup
) {
    NavHost(
        navController = navController,
        startDestination = startDestination,
        enterTransition = {
            slideIntoContainer(
                AnimatedContentTransitionScope.SlideDirection.Start,
                animationSpec = tween(600),
            )
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(300),
            )
        },
        popEnterTransition = {
            fadeIn(
                animationSpec = tween(300),
            )
        },
        popExitTransition = {
            slideOutOfContainer(
                AnimatedContentTransitionScope.SlideDirection.End,
                animationSpec = tween(600),
            )
        }
    ) {
        // Each route is matched by its serializable class; hiltViewModel() here is scoped to that
        // back stack entry and cleared when the entry is popped.
        composable<NavDestination.DeviceSetup> {
            val viewModel: DeviceSetupViewModel = hiltViewModel()

            DeviceSetupScreen(viewModel) { action ->
                handleNavigationAction(navController, action)
            }
        }
        composable<NavDestination.RegisterDevice> {
            val viewModel: RegisterDeviceViewModel = hiltViewModel()

            RegisterDeviceScreen(viewModel) { action ->
                handleNavigationAction(navController, action)
            }
        }
        composable<NavDestination.RestoreDevice> {
            val viewModel: RestoreDeviceViewModel = hiltViewModel()

            RestoreDeviceScreen(viewModel) { action ->
                handleNavigationAction(navController, action)
            }
        }
    }
}

fun handleNavigationAction(
    navController: NavController,
    navigationAction: NavigationAction
) {
    when (navigationAction) {
        is NavigationAction.NavigateTo -> {
            // Pushes a new entry on every call, so repeating the same destination stacks
            // duplicates.
            navController.navigate(navigationAction.destination)
        }
        NavigationAction.NavigateUp -> {
            // The Boolean result is dropped here and below, so a move that cannot happen passes
            // silently.
            navController.navigateUp()
        }
        NavigationAction.PopBackStack -> {
            navController.popBackStack()
        }
        is NavigationAction.PopUpTo -> {
            // Pops down to the destination, also removing it when inclusive is true; a stack
            // DeviceSetup, RegisterDevice, RestoreDevice popped up to DeviceSetup non-inclusively
            // keeps only DeviceSetup.
            navController.popBackStack(
                inclusive = navigationAction.inclusive,
                route = navigationAction.destination
            )
        }
    }
}
