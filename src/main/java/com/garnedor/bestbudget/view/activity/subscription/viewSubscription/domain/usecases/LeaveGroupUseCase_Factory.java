package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a LeaveGroupUseCase.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LeaveGroupUseCase_Factory implements Factory<LeaveGroupUseCase> {
  @Override
  public LeaveGroupUseCase get() {
    throw null;
  }
}
