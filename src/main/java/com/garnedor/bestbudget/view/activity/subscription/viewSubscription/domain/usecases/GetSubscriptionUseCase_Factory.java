/*
 * Builds GetSubscriptionUseCase from a provider of SubscriptionRepository. The provider is kept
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
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.repository.SubscriptionRepository;

/**
 * Dagger factory for GetSubscriptionUseCase; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSubscriptionUseCase_Factory implements Factory<GetSubscriptionUseCase> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public GetSubscriptionUseCase_Factory(Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public GetSubscriptionUseCase get() {
    // The repository is requested on each call, not cached here, so sharing between use cases
    // depends on the provider's scope.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static GetSubscriptionUseCase_Factory create(Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new GetSubscriptionUseCase_Factory(subscriptionRepositoryProvider);
  }

  public static GetSubscriptionUseCase newInstance(SubscriptionRepository subscriptionRepository) {
    return new GetSubscriptionUseCase(subscriptionRepository);
  }
}
