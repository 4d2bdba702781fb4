/*
 * Builds OnboardingVM from four use cases, each reached through its own Provider. get() asks every
 * provider for an instance and passes them to newInstance, which calls the constructor. create()
 * wraps the providers in a new factory, and newInstance serves callers that already hold the use
 * cases.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase;

/**
 * Dagger factory for OnboardingVM; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingVM_Factory implements Factory<OnboardingVM> {
  /**
   * The providers are stored rather than their values, so each get() fetches instances afresh;
   * whether these are new objects depends on each provider.
   */
  private final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  private final Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider;

  private final Provider<GetUserIdUserCase> getUserIdUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  public OnboardingVM_Factory(Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider, Provider<GetUserIdUserCase> getUserIdUseCaseProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.setSubscriptionStatusUseCaseProvider = setSubscriptionStatusUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
  }

  @Override
  public OnboardingVM get() {
    // Providers are read in constructor order: subscribe, set status, user id, logout. A new
    // OnboardingVM is made on every call.
    return newInstance(subscribeUserUseCaseProvider.get(), setSubscriptionStatusUseCaseProvider.get(), getUserIdUseCaseProvider.get(), logoutUserUseCaseProvider.get());
  }

  public static OnboardingVM_Factory create(Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider, Provider<GetUserIdUserCase> getUserIdUseCaseProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    // Same as calling the constructor; no instances are fetched until get() runs.
    return new OnboardingVM_Factory(subscribeUserUseCaseProvider, setSubscriptionStatusUseCaseProvider, getUserIdUseCaseProvider, logoutUserUseCaseProvider);
  }

  public static OnboardingVM newInstance(SubscribeUserUseCase subscribeUserUseCase, SetSubscriptionStatusUseCase setSubscriptionStatusUseCase, GetUserIdUserCase getUserIdUseCase, LogoutUserUseCase logoutUserUseCase) {
    // OnboardingVM's constructor takes the same four types in this order.
    return new OnboardingVM(subscribeUserUseCase, setSubscriptionStatusUseCase, getUserIdUseCase, logoutUserUseCase);
  }
}
