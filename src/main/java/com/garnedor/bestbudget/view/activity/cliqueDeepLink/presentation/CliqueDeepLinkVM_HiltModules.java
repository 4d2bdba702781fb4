/*
 * Empty Hilt modules tied to CliqueDeepLinkVM: KeyModule is installed in the activity-retained
 * component and BindsModule in the view-model component, and neither declares bindings here.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CliqueDeepLinkVM.class
)
public final class CliqueDeepLinkVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
