/*
 * Empty entry point installed in ActivityComponent. Hilt_NewDeviceActivity$1 casts the activity's
 * generated component to this type, so that component must implement it.
 */
package com.garnedor.bestbudget.view.activity.newDevice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NewDeviceActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewDeviceActivity_GeneratedInjector {
}
