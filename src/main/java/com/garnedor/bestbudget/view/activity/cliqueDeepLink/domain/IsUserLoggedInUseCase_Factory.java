package com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory declared for IsUserLoggedInUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class IsUserLoggedInUseCase_Factory implements Factory<IsUserLoggedInUseCase> {
  @Override
  public final IsUserLoggedInUseCase get() {
    throw null;
  }
}
