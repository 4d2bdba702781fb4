/*
 * Builds ReconcileSubscriptionUseCase from a provider of PaymentGatewayRepository, the same
 * repository type that SubscribeUserUseCase_Factory takes. The provider is kept from construction,
 * and each get() draws one repository and passes it to newInstance, which calls the use case
 * constructor. create wraps a provider, and newInstance takes a repository directly.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.PaymentGatewayRepository;

/**
 * Dagger factory for ReconcileSubscriptionUseCase; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReconcileSubscriptionUseCase_Factory implements Factory<ReconcileSubscriptionUseCase> {
  private final Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider;

  public ReconcileSubscriptionUseCase_Factory(Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider) {
    this.paymentGatewayRepositoryProvider = paymentGatewayRepositoryProvider;
  }

  @Override
  public ReconcileSubscriptionUseCase get() {
    // The repository is requested on every call, so whether this use case shares it with others
    // depends on the provider's scope.
    return newInstance(paymentGatewayRepositoryProvider.get());
  }

  public static ReconcileSubscriptionUseCase_Factory create(Provider<PaymentGatewayRepository> paymentGatewayRepositoryProvider) {
    return new ReconcileSubscriptionUseCase_Factory(paymentGatewayRepositoryProvider);
  }

  public static ReconcileSubscriptionUseCase newInstance(PaymentGatewayRepository paymentGatewayRepository) {
    return new ReconcileSubscriptionUseCase(paymentGatewayRepository);
  }
}
