package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Member injector for PaymentGatewayRepoImpl. injectMembers leaves the instance unchanged.
 */
@DaggerGenerated
@QualifierMetadata
public final class PaymentGatewayRepoImpl_MembersInjector implements MembersInjector<PaymentGatewayRepoImpl> {
  @Override
  public void injectMembers(PaymentGatewayRepoImpl instance) {
  }
}
