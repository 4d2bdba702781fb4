/*
 * Kotlin no-argument function that forwards to a LogoutUserAction callback and returns Unit, as
 * Function0 callers expect.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeviceSetupCallbackAction implements Function0 {
    public final int actionId;
    public final LogoutUserAction callback;

    public DeviceSetupCallbackAction(LogoutUserAction logoutUserAction, int actionId) {
        this.actionId = actionId;
        this.callback = logoutUserAction;
    }

    @Override
    public final Object invoke() {
        // Every actionId, including unknown ones, leads to the same single callback invocation;
        // the value only selects which branch runs.
        switch (this.actionId) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
