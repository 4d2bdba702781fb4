package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply GetActiveSessionsUseCase instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetActiveSessionsUseCase_Factory implements Factory<GetActiveSessionsUseCase> {
  @Override
  public GetActiveSessionsUseCase get() {
    throw null;
  }
}
