package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for ViewSubscriptionVM, looked up through Hilt's view model component.
 */
@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewSubscriptionVM_Factory implements Factory<ViewSubscriptionVM> {
  @Override
  public ViewSubscriptionVM get() {
    throw null;
  }
}
