/*
 * Click handler for device registration that reads a Compose text state and reports a
 * RegisterDevice event only when that state holds text.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation;

import android.os.Build;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RegisterDeviceClickAction implements Function0 {
    public final Function1 onRegister;
    public final MutableState nameState;

    @Override
    public final Object invoke() {
        // An empty value does nothing. For any non-empty value, the event carries
        // Build.MANUFACTURER and Build.MODEL joined by one space, so "M" and "X1" give "M X1". A
        // null value makes length() throw.
        if (((String) this.nameState.getValue()).length() > 0) {
            this.onRegister.invoke(new RegisterDeviceUiEvent.RegisterDevice(Build.MANUFACTURER + " " + Build.MODEL));
        }
        return Unit.INSTANCE;
    }

    public RegisterDeviceClickAction(Function1 onRegister, MutableState nameState) {
        this.onRegister = onRegister;
        this.nameState = nameState;
    }
}
