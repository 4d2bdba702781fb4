/*
 * Creates DashboardViewModel instances for Dagger from five providers, one for each constructor
 * argument. The constructor only stores the providers. Each get() call asks every provider for a
 * value at that moment and passes the values to newInstance, which calls the view-model
 * constructor in the same argument order. newInstance can also be called directly with ready
 * dependencies, which skips the providers entirely.
 */
package com.garnedor.bestbudget.view.fragment.dashboard;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.dashboardRepo.DashboardRepository;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for DashboardViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Supplies the DashboardRepository that becomes the first constructor argument; the other four
   * providers follow the constructor's parameter order.
   */
  private final Provider<DashboardRepository> repositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public DashboardViewModel_Factory(Provider<DashboardRepository> repositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The providers are read in the constructor's parameter order. Whether each call yields a new
    // object or a shared one depends on how that dependency is scoped, so two get() calls can
    // produce view models that share repositories.
    return newInstance(repositoryProvider.get(), profileRepositoryProvider.get(), budgetRepositoryProvider.get(),
        notificationRepositoryProvider.get(), logoutUserUseCaseProvider.get());
  }

  /**
   * Performs no checks and passes its arguments straight to the constructor, so a null argument
   * reaches DashboardViewModel unchanged.
   */
  public static DashboardViewModel newInstance(DashboardRepository repository,
      ProfileRepository profileRepository, BudgetRepository budgetRepository,
      NotificationRepository notificationRepository, LogoutUserUseCase logoutUserUseCase) {
    return new DashboardViewModel(repository, profileRepository, budgetRepository, notificationRepository,
        logoutUserUseCase);
  }
}
