/*
 * Groups the two Hilt modules tied to RegisterDeviceViewModel, one installed in ViewModelComponent
 * and one in ActivityRetainedComponent; neither declares any bindings here.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RegisterDeviceViewModel.class
)
public final class RegisterDeviceViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
