package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever a GetSubscriptionUseCase must be supplied.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class GetSubscriptionUseCase_Factory implements Factory<GetSubscriptionUseCase> {
  @Override
  public GetSubscriptionUseCase get() {
    throw null;
  }
}
