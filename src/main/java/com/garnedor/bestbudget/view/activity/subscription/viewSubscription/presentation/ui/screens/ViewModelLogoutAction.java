/*
 * Runs one of three actions against a target picked by kind: kinds 0 and 1 send
 * SubscriptionUiEvent values straight to a ViewSubscriptionVM, while any other kind runs a
 * BackNavigation. One target field serves both cases, so its real type must match the kind.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ui.screens;

import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.SubscriptionUiEvent;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation.ViewSubscriptionVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLogoutAction implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ViewModelLogoutAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                ((ViewSubscriptionVM) this.target).onEvent(new SubscriptionUiEvent.LogoutWarning(false));
                return Unit.INSTANCE;
            case 1:
                ViewSubscriptionVM viewSubscriptionVM = (ViewSubscriptionVM) this.target;
                viewSubscriptionVM.onEvent(SubscriptionUiEvent.Logout.INSTANCE);
                viewSubscriptionVM.onEvent(new SubscriptionUiEvent.LogoutWarning(false));
                return Unit.INSTANCE;
            // For example, kind 2 with a ViewSubscriptionVM target throws ClassCastException here
            // unless that object is also a BackNavigation.
            default:
                ((BackNavigation) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
