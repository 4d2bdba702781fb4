/*
 * Builds SubscribeUserUseCase from a provider of PaymentGatewayRepository. The provider is kept
 * from construction, and each get() draws one repository and passes it to newInstance, which calls
 * the use case constructor. create wraps a provider in a new factory, and newInstance takes a
 * repository directly.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository;

/**
 * Dagger factory for SubscribeUserUseCase; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscribeUserUseCase_Factory implements Factory<SubscribeUserUseCase> {
  private final Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;

  public SubscribeUserUseCase_Factory(Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider) {
    this.paymentGatewayRepositoryProvider = paymentGatewayRepositoryProvider;
  }

  @Override
  public SubscribeUserUseCase get() {
    // A new use case is built on every call; only the repository comes from the provider, so
    // sharing depends on how that provider is scoped.
    return newInstance(paymentGatewayRepositoryProvider.get());
  }

  public static SubscribeUserUseCase_Factory create(Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider) {
    return new SubscribeUserUseCase_Factory(paymentGatewayRepositoryProvider);
  }

  public static SubscribeUserUseCase newInstance(PaymentGatewayRepository paymentGatewayRepository) {
    return new SubscribeUserUseCase(paymentGatewayRepository);
  }
}
