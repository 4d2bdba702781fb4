/*
 * Supplies a constant flag for the ViewSubscriptionVM key module: get() always returns
 * Boolean.TRUE and keeps no state, and the nested InstanceHolder holds nothing.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewSubscriptionVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
