/*
 * Turns one of three logout-related UI actions into SubscriptionUiEvent calls on a supplied
 * callback, with the action chosen by kind when invoke() runs.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens;

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActiveSubHandler implements Function0<Unit> {
    /**
     * Selects the branch: 0 and 1 are matched exactly, and every other value, such as 2 or -1,
     * falls to the default branch.
     */
    public final int kind;
    public final Function1 onEvent;

    public ActiveSubHandler(Function1 onEvent, int kind) {
        this.kind = kind;
        this.onEvent = onEvent;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.onEvent.invoke(new SubscriptionUiEvent.LogoutWarning(false));
                return Unit.INSTANCE;
            // Logout is sent before LogoutWarning(false), so the callback sees the two events in
            // that order.
            case 1:
                this.onEvent.invoke(SubscriptionUiEvent.Logout.INSTANCE);
                this.onEvent.invoke(new SubscriptionUiEvent.LogoutWarning(false));
                return Unit.INSTANCE;
            default:
                this.onEvent.invoke(new SubscriptionUiEvent.LogoutWarning(true));
                return Unit.INSTANCE;
        }
    }
}
