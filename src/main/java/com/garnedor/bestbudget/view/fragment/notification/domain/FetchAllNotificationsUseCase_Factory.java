/*
 * Builds FetchAllNotificationsUseCase objects for Dagger. Each get call asks the notification
 * provider and then the budget provider for a repository, and passes both to newInstance.
 * newInstance is the single place that calls the use case constructor, so get and direct callers
 * build it the same way. create is a static wrapper around the constructor. Nothing is cached, so
 * every get call yields a new use case.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FetchAllNotificationsUseCase_Factory implements Factory<FetchAllNotificationsUseCase> {
  private final Provider<NotificationRepository> notificationRepoProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public FetchAllNotificationsUseCase_Factory(Provider<NotificationRepository> notificationRepoProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.notificationRepoProvider = notificationRepoProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public FetchAllNotificationsUseCase get() {
    // The providers are asked in the constructor's argument order, notification repository first
    // and budget repository second, on every call.
    return newInstance(notificationRepoProvider.get(), budgetRepositoryProvider.get());
  }

  public static FetchAllNotificationsUseCase_Factory create(Provider<NotificationRepository> notificationRepoProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new FetchAllNotificationsUseCase_Factory(notificationRepoProvider, budgetRepositoryProvider);
  }

  public static FetchAllNotificationsUseCase newInstance(NotificationRepository notificationRepo, BudgetRepository budgetRepository) {
    return new FetchAllNotificationsUseCase(notificationRepo, budgetRepository);
  }
}
