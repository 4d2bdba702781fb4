package com.garnedor.bestbudget.view.activity.subscription.switchSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever it needs a SwitchSubscriptionVM.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SwitchSubscriptionVM_Factory implements Factory<SwitchSubscriptionVM> {
  @Override
  public SwitchSubscriptionVM get() {
    throw null;
  }
}
