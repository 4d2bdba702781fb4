package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for SubscriptionRepoImpl. injectMembers leaves the instance unchanged.
 */
@DaggerGenerated
@QualifierMetadata
public final class SubscriptionRepoImpl_MembersInjector implements MembersInjector<SubscriptionRepoImpl> {
  @Override
  public void injectMembers(SubscriptionRepoImpl instance) {
  }
}
