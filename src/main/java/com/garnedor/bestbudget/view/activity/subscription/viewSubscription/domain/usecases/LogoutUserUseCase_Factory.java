/*
 * Builds LogoutUserUseCase from three repository providers: profile, budget and notification. The
 * providers are stored when the factory is made. Each get() draws one repository from each and
 * passes them to newInstance, which calls the use case constructor. create is the static way to
 * wire the providers, and newInstance builds the use case from repositories a caller already
 * holds.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.notificationRepo.NotificationRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

/**
 * Dagger factory for LogoutUserUseCase; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LogoutUserUseCase_Factory implements Factory<LogoutUserUseCase> {
  /**
   * The three fields match the LogoutUserUseCase constructor parameters in order and are only read
   * inside get().
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  public LogoutUserUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
  }

  @Override
  public LogoutUserUseCase get() {
    // Arguments are evaluated left to right, so the profile, budget and notification repositories
    // are requested in that order; a provider that throws stops the build before the use case
    // exists.
    return newInstance(profileRepositoryProvider.get(), budgetRepositoryProvider.get(), notificationRepositoryProvider.get());
  }

  public static LogoutUserUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider) {
    return new LogoutUserUseCase_Factory(profileRepositoryProvider, budgetRepositoryProvider, notificationRepositoryProvider);
  }

  /**
   * The three parameter types differ, so passing them in the wrong order fails to compile rather
   * than mixing up repositories.
   */
  public static LogoutUserUseCase newInstance(ProfileRepository profileRepository, BudgetRepository budgetRepository, NotificationRepository notificationRepository) {
    return new LogoutUserUseCase(profileRepository, budgetRepository, notificationRepository);
  }
}
