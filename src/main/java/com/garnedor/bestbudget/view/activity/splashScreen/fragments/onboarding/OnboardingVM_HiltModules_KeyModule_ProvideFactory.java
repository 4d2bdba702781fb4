/*
 * Factory for a Boolean binding whose get() returns Boolean.TRUE on every call. The nested
 * InstanceHolder declares no members.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
