/*
 * Builds SwitchSubscriptionVM instances from three providers, for the get-subscription, subscribe
 * and user id use cases. The providers are stored when the factory is made. Each get() draws one
 * value from each provider and passes them to newInstance, which calls the view model constructor.
 * create is the static way to wire the providers in, and newInstance builds a view model from use
 * cases a caller already has.
 */
package com.garnedor.bestbudget.view.activity.subscription.switchSubscription;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase;

/**
 * Dagger factory for SwitchSubscriptionVM; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchSubscriptionVM_Factory implements Factory<SwitchSubscriptionVM> {
  /**
   * These three providers match the SwitchSubscriptionVM constructor parameters in order; none is
   * asked for a value until get() runs.
   */
  private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

  private final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  private final Provider<GetUserIdUserCase> getUserIdUseCaseProvider;

  public SwitchSubscriptionVM_Factory(Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider, Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<GetUserIdUserCase> getUserIdUseCaseProvider) {
    this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
  }

  @Override
  public SwitchSubscriptionVM get() {
    // Java evaluates arguments left to right, so the subscription, subscribe and user id providers
    // are asked in that order on every call; if one throws, no view model is created.
    return newInstance(getSubscriptionUseCaseProvider.get(), subscribeUserUseCaseProvider.get(), getUserIdUseCaseProvider.get());
  }

  public static SwitchSubscriptionVM_Factory create(Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider, Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<GetUserIdUserCase> getUserIdUseCaseProvider) {
    return new SwitchSubscriptionVM_Factory(getSubscriptionUseCaseProvider, subscribeUserUseCaseProvider, getUserIdUseCaseProvider);
  }

  /**
   * The parameter order must match the SwitchSubscriptionVM constructor; the three types differ,
   * so a mismatch fails to compile.
   */
  public static SwitchSubscriptionVM newInstance(GetSubscriptionUseCase getSubscriptionUseCase, SubscribeUserUseCase subscribeUserUseCase, GetUserIdUserCase getUserIdUseCase) {
    return new SwitchSubscriptionVM(getSubscriptionUseCase, subscribeUserUseCase, getUserIdUseCase);
  }
}
