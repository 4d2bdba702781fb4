package com.garnedor.bestbudget.view.fragment.notification.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory that Dagger calls to supply GetDefaultBudgetUseCase wherever it is injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDefaultBudgetUseCase_Factory implements Factory<GetDefaultBudgetUseCase> {
  @Override
  public final GetDefaultBudgetUseCase get() {
    throw null;
  }
}
