package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory bound to SetSubscriptionStatusUseCase. It takes no constructor inputs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetSubscriptionStatusUseCase_Factory implements Factory<SetSubscriptionStatusUseCase> {
  @Override
  public final SetSubscriptionStatusUseCase get() {
    throw new NullPointerException();
  }
}
