/*
 * Groups the two Dagger modules tied to LoadSubscriptionViewModel through OriginatingElement:
 * KeyModule is installed in the activity-retained component, BindsModule in the view-model
 * component, and neither declares a binding here.
 */
package com.garnedor.bestbudget.view.activity.subscription.loadSubscription;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LoadSubscriptionViewModel.class
)
public final class LoadSubscriptionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
