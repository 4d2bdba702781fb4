/*
 * Supplies a constant Boolean for the SwitchSubscriptionVM key module; get() reads no state and
 * returns Boolean.TRUE on every call, so the value never depends on order or timing.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SwitchSubscriptionVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
