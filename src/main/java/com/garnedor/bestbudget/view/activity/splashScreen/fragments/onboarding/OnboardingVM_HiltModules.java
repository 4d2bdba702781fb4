/*
 * Groups two module classes tied to OnboardingVM: KeyModule, installed in
 * ActivityRetainedComponent, and BindsModule, installed in ViewModelComponent. As shown, neither
 * declares any bindings.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = OnboardingVM.class
)
public final class OnboardingVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
