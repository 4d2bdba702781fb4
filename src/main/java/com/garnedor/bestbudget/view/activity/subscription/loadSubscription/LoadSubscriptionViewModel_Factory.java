/*
 * Builds LoadSubscriptionViewModel instances from a single provider of GetSubscriptionUseCase. The
 * provider is kept from construction, and each get() draws one use case from it and hands it to
 * newInstance, which runs the constructor. create wraps a provider in a new factory, and
 * newInstance lets a caller pass a use case directly.
 */
package com.garnedor.bestbudget.view.activity.subscription.loadSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase;

/**
 * Dagger factory for LoadSubscriptionViewModel; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadSubscriptionViewModel_Factory implements Factory<LoadSubscriptionViewModel> {
  private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

  public LoadSubscriptionViewModel_Factory(Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider) {
    this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
  }

  @Override
  public LoadSubscriptionViewModel get() {
    // The provider is queried on each call rather than once in the constructor, so whether view
    // models share a use case depends on how that provider is scoped.
    return newInstance(getSubscriptionUseCaseProvider.get());
  }

  public static LoadSubscriptionViewModel_Factory create(Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider) {
    return new LoadSubscriptionViewModel_Factory(getSubscriptionUseCaseProvider);
  }

  public static LoadSubscriptionViewModel newInstance(GetSubscriptionUseCase getSubscriptionUseCase) {
    return new LoadSubscriptionViewModel(getSubscriptionUseCase);
  }
}
