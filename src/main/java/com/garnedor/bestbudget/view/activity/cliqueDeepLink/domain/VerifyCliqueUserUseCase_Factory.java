package com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory declared for VerifyCliqueUserUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyCliqueUserUseCase_Factory implements Factory<VerifyCliqueUserUseCase> {
  @Override
  public final VerifyCliqueUserUseCase get() {
    throw null;
  }
}
