/*
 * Groups the two Dagger modules tied to SwitchSubscriptionVM through OriginatingElement: KeyModule
 * is installed in the activity-retained component, BindsModule in the view-model component, and
 * neither declares a binding here.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SwitchSubscriptionVM.class
)
public final class SwitchSubscriptionVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
