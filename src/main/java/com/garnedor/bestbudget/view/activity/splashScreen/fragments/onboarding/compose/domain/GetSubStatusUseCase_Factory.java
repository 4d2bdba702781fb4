package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory bound to GetSubStatusUseCase. It takes no constructor inputs.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSubStatusUseCase_Factory implements Factory<GetSubStatusUseCase> {
  @Override
  public final GetSubStatusUseCase get() {
    throw new NullPointerException();
  }
}
