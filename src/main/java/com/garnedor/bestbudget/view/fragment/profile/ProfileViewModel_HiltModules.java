/*
 * Groups two modules linked to ProfileViewModel by OriginatingElement: BindsModule goes into
 * ViewModelComponent and KeyModule into ActivityRetainedComponent.
 */
package com.garnedor.bestbudget.view.fragment.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ProfileViewModel.class
)
public final class ProfileViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  /**
   * Installed in the activity-retained scope, unlike BindsModule.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
