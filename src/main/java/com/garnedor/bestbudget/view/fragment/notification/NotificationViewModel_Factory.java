/*
 * Builds NotificationViewModel instances for Dagger by holding one Provider per constructor
 * argument. create() or the constructor only stores the providers; each get() then resolves every
 * provider and passes the values to newInstance(), which calls the NotificationViewModel
 * constructor directly. Whether repositories and use cases are shared or new on each call depends
 * on the bindings behind each Provider, not on this class. The argument order in get(), create()
 * and newInstance() must follow the NotificationViewModel constructor's parameter order.
 */
package com.garnedor.bestbudget.view.fragment.notification;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository;
import com.garnedor.bestbudget.view.fragment.notification.domain.FetchAllNotificationsUseCase;
import com.garnedor.bestbudget.view.fragment.notification.domain.FilterNotificationUseCase;
import com.garnedor.bestbudget.view.fragment.notification.domain.GetBudgetsForNotificationsUseCase;
import com.garnedor.bestbudget.view.fragment.notification.domain.GetDefaultBudgetUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for NotificationViewModel, built from its seven constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  /**
   * Stored as providers rather than values, so no dependency is resolved until get() runs; each
   * field feeds exactly one constructor argument.
   */
  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<TransactionsRepository> transactionRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<FilterNotificationUseCase> filterNotificationUseCaseProvider;

  private final Provider<GetBudgetsForNotificationsUseCase> getBudgetsForNotificationsUseCaseProvider;

  private final Provider<GetDefaultBudgetUseCase> getDefaultBudgetUseCaseProvider;

  private final Provider<FetchAllNotificationsUseCase> fetchAllNotificationsUseCaseProvider;

  public NotificationViewModel_Factory(Provider<NotificationRepository> notificationRepositoryProvider, Provider<TransactionsRepository> transactionRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider, Provider<FilterNotificationUseCase> filterNotificationUseCaseProvider, Provider<GetBudgetsForNotificationsUseCase> getBudgetsForNotificationsUseCaseProvider, Provider<GetDefaultBudgetUseCase> getDefaultBudgetUseCaseProvider, Provider<FetchAllNotificationsUseCase> fetchAllNotificationsUseCaseProvider) {
    // Plain assignments with no null checks, so a null provider fails only later, when get() calls
    // it.
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.filterNotificationUseCaseProvider = filterNotificationUseCaseProvider;
    this.getBudgetsForNotificationsUseCaseProvider = getBudgetsForNotificationsUseCaseProvider;
    this.getDefaultBudgetUseCaseProvider = getDefaultBudgetUseCaseProvider;
    this.fetchAllNotificationsUseCaseProvider = fetchAllNotificationsUseCaseProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Resolves all seven providers in constructor order and builds a new view model on every call;
    // if any provider throws, no view model is built.
    return newInstance(notificationRepositoryProvider.get(), transactionRepositoryProvider.get(), budgetRepositoryProvider.get(), filterNotificationUseCaseProvider.get(), getBudgetsForNotificationsUseCaseProvider.get(), getDefaultBudgetUseCaseProvider.get(), fetchAllNotificationsUseCaseProvider.get());
  }

  /**
   * Static factory method that wraps the providers without resolving any of them; it does the same
   * as calling the public constructor.
   */
  public static NotificationViewModel_Factory create(Provider<NotificationRepository> notificationRepositoryProvider, Provider<TransactionsRepository> transactionRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider, Provider<FilterNotificationUseCase> filterNotificationUseCaseProvider, Provider<GetBudgetsForNotificationsUseCase> getBudgetsForNotificationsUseCaseProvider, Provider<GetDefaultBudgetUseCase> getDefaultBudgetUseCaseProvider, Provider<FetchAllNotificationsUseCase> fetchAllNotificationsUseCaseProvider) {
    return new NotificationViewModel_Factory(notificationRepositoryProvider, transactionRepositoryProvider, budgetRepositoryProvider, filterNotificationUseCaseProvider, getBudgetsForNotificationsUseCaseProvider, getDefaultBudgetUseCaseProvider, fetchAllNotificationsUseCaseProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies; get() goes through here, so
   * providers and direct callers use the same construction path.
   */
  public static NotificationViewModel newInstance(NotificationRepository notificationRepository, TransactionsRepository transactionRepository, BudgetRepository budgetRepository, FilterNotificationUseCase filterNotificationUseCase, GetBudgetsForNotificationsUseCase getBudgetsForNotificationsUseCase, GetDefaultBudgetUseCase getDefaultBudgetUseCase, FetchAllNotificationsUseCase fetchAllNotificationsUseCase) {
    return new NotificationViewModel(notificationRepository, transactionRepository, budgetRepository, filterNotificationUseCase, getBudgetsForNotificationsUseCase, getDefaultBudgetUseCase, fetchAllNotificationsUseCase);
  }
}
