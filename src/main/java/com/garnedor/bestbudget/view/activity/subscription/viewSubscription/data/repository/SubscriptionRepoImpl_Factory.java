package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a SubscriptionRepoImpl.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SubscriptionRepoImpl_Factory implements Factory<SubscriptionRepoImpl> {
  @Override
  public SubscriptionRepoImpl get() {
    throw null;
  }
}
