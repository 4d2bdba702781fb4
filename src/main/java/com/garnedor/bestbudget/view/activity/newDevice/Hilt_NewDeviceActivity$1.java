/*
 * Runs Hilt injection for NewDeviceActivity when the activity's context first becomes available.
 * Hilt_NewDeviceActivity registers this listener in its constructor. The listener sets the shared
 * injected flag and then asks the activity for its generated component.
 */
package com.garnedor.bestbudget.view.activity.newDevice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

class Hilt_NewDeviceActivity$1 implements OnContextAvailableListener {
    public final NewDeviceActivity activity;

    public Hilt_NewDeviceActivity$1(NewDeviceActivity newDeviceActivity) {
        this.activity = newDeviceActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_NewDeviceActivity hilt_NewDeviceActivity = this.activity;
        // The flag turns every later callback into a no-op, so the injection work happens at most
        // once per activity instance.
        if (hilt_NewDeviceActivity.injected) {
            return;
        }
        hilt_NewDeviceActivity.injected = true;
        // NewDeviceActivity has no members to inject
        NewDeviceActivity_GeneratedInjector injector = (NewDeviceActivity_GeneratedInjector) hilt_NewDeviceActivity.generatedComponent();
        NewDeviceActivity newDeviceActivity = (NewDeviceActivity) UnsafeCasts.unsafeCast(hilt_NewDeviceActivity);
    }
}
