/*
 * Holds two empty modules tied to DeviceDetailsVM. BindsModule is installed in the view-model
 * component and KeyModule in the activity-retained component, so the view model is registered with
 * both scopes.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = DeviceDetailsVM.class
)
public final class DeviceDetailsVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
