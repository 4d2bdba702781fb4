/*
 * Groups two Dagger modules tied to CliqueViewModel: BindsModule is installed in the view model
 * component, and KeyModule is installed in the activity-retained component. Both bodies are empty,
 * so neither adds bindings of its own here.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.clique.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CliqueViewModel.class
)
public final class CliqueViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
