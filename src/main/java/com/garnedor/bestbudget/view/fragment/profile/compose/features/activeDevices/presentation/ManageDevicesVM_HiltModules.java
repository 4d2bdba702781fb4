/*
 * Holder for two modules linked to ManageDevicesVM through OriginatingElement: BindsModule
 * installed in ViewModelComponent and KeyModule in ActivityRetainedComponent.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageDevicesVM.class
)
public final class ManageDevicesVM_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * This one goes into the activity-retained component, not the ViewModel component.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
