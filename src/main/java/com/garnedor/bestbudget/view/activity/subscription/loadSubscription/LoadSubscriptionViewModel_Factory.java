package com.garnedor.bestbudget.view.activity.subscription.loadSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a LoadSubscriptionViewModel.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LoadSubscriptionViewModel_Factory implements Factory<LoadSubscriptionViewModel> {
  @Override
  public LoadSubscriptionViewModel get() {
    throw null;
  }
}
