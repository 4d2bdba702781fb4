/*
 * Declares two empty Dagger modules tied to ViewSubscriptionVM, one installed in
 * ViewModelComponent and one in ActivityRetainedComponent, so the view model has a module present
 * in each of those components.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ViewSubscriptionVM.class
)
public final class ViewSubscriptionVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
