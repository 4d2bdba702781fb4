/*
 * Wraps a MemberPlanExpiredVM and an integer selector as a no-argument Kotlin function, so one
 * class can serve as several different callbacks. invoke reads kind, sends the matching
 * MemberPlanUiEvent values to the view model, and returns Unit as Function0 requires.
 */
package com.garnedor.bestbudget.view.activity.subscription.memberPlanExpired;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MemberPlanEventSender implements Function0 {
    // 0: hide the logout warning, 1: log out and hide the warning, otherwise: show the warning
    public final int kind;
    public final MemberPlanExpiredVM viewModel;

    public MemberPlanEventSender(MemberPlanExpiredVM memberPlanExpiredVM, int kind) {
        this.kind = kind;
        this.viewModel = memberPlanExpiredVM;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.viewModel.onEvent(new MemberPlanUiEvent.LogoutWarning(false));
                return Unit.INSTANCE;
            }
            case 1: {
                // Logout is sent before the warning is hidden, so the view model handles the
                // logout event first.
                this.viewModel.onEvent(MemberPlanUiEvent.Logout.INSTANCE);
                this.viewModel.onEvent(new MemberPlanUiEvent.LogoutWarning(false));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, for example 2 or -1, lands here and shows the warning.
            default: {
                this.viewModel.onEvent(new MemberPlanUiEvent.LogoutWarning(true));
                return Unit.INSTANCE;
            }
        }
    }
}
