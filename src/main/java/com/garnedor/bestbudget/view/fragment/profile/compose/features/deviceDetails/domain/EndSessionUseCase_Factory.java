package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks this binding unscoped; Dagger requests an EndSessionUseCase on each
 * injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EndSessionUseCase_Factory implements Factory<EndSessionUseCase> {
  @Override
  public final EndSessionUseCase get() {
    throw null;
  }
}
