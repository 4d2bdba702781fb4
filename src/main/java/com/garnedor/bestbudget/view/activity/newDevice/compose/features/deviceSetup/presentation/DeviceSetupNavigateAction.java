/*
 * Kotlin no-argument function that turns a stored actionId into a navigation request. It hands a
 * NavigateTo action to the NavHostLambda and returns Unit.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation;

import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavDestination;
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavHostLambda;
import com.garnedor.bestbudget.view.activity.newDevice.compose.navigation.NavigationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceSetupNavigateAction implements Function0 {
    public final int actionId;
    public final NavHostLambda navigationHandler;

    public DeviceSetupNavigateAction(NavHostLambda navHostLambda, int actionId) {
        this.actionId = actionId;
        this.navigationHandler = navHostLambda;
    }

    @Override
    public final Object invoke() {
        // Ids 0 and 2 navigate to RegisterDevice. Id 1 and every other value, such as 3 or -1,
        // navigate to RestoreDevice. Each call sends exactly one NavigateTo, wrapping the shared
        // INSTANCE destination in a new action object.
        switch (this.actionId) {
            case 0:
                this.navigationHandler.invoke(new NavigationAction.NavigateTo(NavDestination.RegisterDevice.INSTANCE));
                return Unit.INSTANCE;
            case 1:
                this.navigationHandler.invoke(new NavigationAction.NavigateTo(NavDestination.RestoreDevice.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                this.navigationHandler.invoke(new NavigationAction.NavigateTo(NavDestination.RegisterDevice.INSTANCE));
                return Unit.INSTANCE;
            default:
                this.navigationHandler.invoke(new NavigationAction.NavigateTo(NavDestination.RestoreDevice.INSTANCE));
                return Unit.INSTANCE;
        }
    }
}
