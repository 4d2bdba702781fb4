package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs an ExpiredPlanViewModel.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ExpiredPlanViewModel_Factory implements Factory<ExpiredPlanViewModel> {
  @Override
  public ExpiredPlanViewModel get() {
    throw null;
  }
}
