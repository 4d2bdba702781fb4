package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a SubscribeUserUseCase.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SubscribeUserUseCase_Factory implements Factory<SubscribeUserUseCase> {
  @Override
  public SubscribeUserUseCase get() {
    throw null;
  }
}
