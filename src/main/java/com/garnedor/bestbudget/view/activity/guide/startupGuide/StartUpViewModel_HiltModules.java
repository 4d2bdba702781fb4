/*
 * Groups the two Hilt modules tied to StartUpViewModel: BindsModule is installed in the view-model
 * component and KeyModule in the activity-retained component, and both declare no members.
 */
package com.garnedor.bestbudget.view.activity.guide.startupGuide;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = StartUpViewModel.class
)
public final class StartUpViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
