/*
 * Builds ExpiredPlanViewModel instances for injection from four providers, one for each use case
 * the view model's constructor takes. The providers are stored once when the factory is made. Each
 * get() draws one value from every provider and passes them to newInstance, which calls the view
 * model constructor directly. create is the static way to wire the providers in, and newInstance
 * lets a caller build a view model from use cases it already holds, with no provider involved.
 */
package com.garnedor.bestbudget.view.activity.subscription.expiredSubscription;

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
 * Dagger factory for ExpiredPlanViewModel; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExpiredPlanViewModel_Factory implements Factory<ExpiredPlanViewModel> {
  /**
   * The four fields hold providers rather than use cases, so nothing is resolved until get() runs;
   * they line up one to one with the ExpiredPlanViewModel constructor parameters.
   */
  private final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  private final Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider;

  private final Provider<GetUserIdUserCase> getUserIdUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  public ExpiredPlanViewModel_Factory(Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider, Provider<GetUserIdUserCase> getUserIdUseCaseProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.setSubscriptionStatusUseCaseProvider = setSubscriptionStatusUseCaseProvider;
    this.getUserIdUseCaseProvider = getUserIdUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
  }

  @Override
  public ExpiredPlanViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in the order subscribe,
    // set status, user id, logout; if one of them throws, the later ones are never asked and no
    // view model is built.
    return newInstance(subscribeUserUseCaseProvider.get(), setSubscriptionStatusUseCaseProvider.get(), getUserIdUseCaseProvider.get(), logoutUserUseCaseProvider.get());
  }

  public static ExpiredPlanViewModel_Factory create(Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider, Provider<GetUserIdUserCase> getUserIdUseCaseProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    return new ExpiredPlanViewModel_Factory(subscribeUserUseCaseProvider, setSubscriptionStatusUseCaseProvider, getUserIdUseCaseProvider, logoutUserUseCaseProvider);
  }

  /**
   * The parameter order must match the ExpiredPlanViewModel constructor; all four types differ, so
   * a swapped pair fails to compile instead of silently passing the wrong use case.
   */
  public static ExpiredPlanViewModel newInstance(SubscribeUserUseCase subscribeUserUseCase, SetSubscriptionStatusUseCase setSubscriptionStatusUseCase, GetUserIdUserCase getUserIdUseCase, LogoutUserUseCase logoutUserUseCase) {
    return new ExpiredPlanViewModel(subscribeUserUseCase, setSubscriptionStatusUseCase, getUserIdUseCase, logoutUserUseCase);
  }
}
