/*
 * Builds ViewSubscriptionVM instances from five use-case providers: GetSubscriptionUseCase,
 * SubscribeUserUseCase, GetUserIdUserCase, ReconcileSubscriptionUseCase and LogoutUserUseCase. The
 * factory holds the providers. get() resolves each one at call time and passes the results to
 * newInstance, the only place the view model constructor is called. create() and the public
 * constructor are interchangeable ways to build the factory.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetUserIdUserCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.ReconcileSubscriptionUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.SubscribeUserUseCase;

/**
 * Dagger factory for ViewSubscriptionVM; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewSubscriptionVM_Factory implements Factory<ViewSubscriptionVM> {
  /**
   * Providers are stored rather than their values, so each get() asks them again and each new view
   * model receives whatever the providers hand out at that moment.
   */
  private final Provider<GetSubscriptionUseCase> subscriptionUseCaseProvider;

  private final Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider;

  private final Provider<GetUserIdUserCase> userIdUseCaseProvider;

  private final Provider<ReconcileSubscriptionUseCase> reconcileUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUseCaseProvider;

  public ViewSubscriptionVM_Factory(Provider<GetSubscriptionUseCase> subscriptionUseCaseProvider, Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<GetUserIdUserCase> userIdUseCaseProvider, Provider<ReconcileSubscriptionUseCase> reconcileUseCaseProvider, Provider<LogoutUserUseCase> logoutUseCaseProvider) {
    this.subscriptionUseCaseProvider = subscriptionUseCaseProvider;
    this.subscribeUserUseCaseProvider = subscribeUserUseCaseProvider;
    this.userIdUseCaseProvider = userIdUseCaseProvider;
    this.reconcileUseCaseProvider = reconcileUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  /**
   * Resolves the providers left to right, in the same order as the constructor parameters; if any
   * provider throws, no view model is built.
   */
  @Override
  public ViewSubscriptionVM get() {
    return newInstance(subscriptionUseCaseProvider.get(), subscribeUserUseCaseProvider.get(), userIdUseCaseProvider.get(), reconcileUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  /**
   * Static entry for wiring code; it only forwards to the constructor and does no caching.
   */
  public static ViewSubscriptionVM_Factory create(Provider<GetSubscriptionUseCase> subscriptionUseCaseProvider, Provider<SubscribeUserUseCase> subscribeUserUseCaseProvider, Provider<GetUserIdUserCase> userIdUseCaseProvider, Provider<ReconcileSubscriptionUseCase> reconcileUseCaseProvider, Provider<LogoutUserUseCase> logoutUseCaseProvider) {
    return new ViewSubscriptionVM_Factory(subscriptionUseCaseProvider, subscribeUserUseCaseProvider, userIdUseCaseProvider, reconcileUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Lets callers that already hold the five use cases build a view model directly, skipping the
   * providers; argument order must match the constructor.
   */
  public static ViewSubscriptionVM newInstance(GetSubscriptionUseCase subscriptionUseCase, SubscribeUserUseCase subscribeUserUseCase, GetUserIdUserCase userIdUseCase, ReconcileSubscriptionUseCase reconcileUseCase, LogoutUserUseCase logoutUseCase) {
    return new ViewSubscriptionVM(subscriptionUseCase, subscribeUserUseCase, userIdUseCase, reconcileUseCase, logoutUseCase);
  }
}
