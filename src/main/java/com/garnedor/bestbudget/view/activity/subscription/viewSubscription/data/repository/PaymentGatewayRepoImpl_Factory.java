package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger-generated factory; Hilt calls get() whenever a PaymentGatewayRepoImpl must be supplied.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PaymentGatewayRepoImpl_Factory implements Factory<PaymentGatewayRepoImpl> {
  @Override
  public PaymentGatewayRepoImpl get() {
    throw null;
  }
}
