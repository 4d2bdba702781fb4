package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory bound to OnboardingVM. It takes no constructor inputs or other dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingVM_Factory implements Factory<OnboardingVM> {
  @Override
  public final OnboardingVM get() {
    throw new NullPointerException();
  }
}
