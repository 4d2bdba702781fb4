/*
 * Builds MainActivityVM from five dependencies held as providers: ProfileRepository,
 * BudgetRepository, LogoutUserUseCase, InAppUpdateChecker and AppUpdateManager. get() resolves all
 * five at call time in constructor order and passes them to newInstance. create wires the
 * providers into a new factory. newInstance lets the component construct the view model from
 * values it has already resolved.
 */
package com.garnedor.bestbudget.view.activity;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.utils.play.inAppUpdate.InAppUpdateChecker;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for MainActivityVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityVM_Factory implements Factory<MainActivityVM> {
  // Providers are stored rather than instances, so each get() can receive fresh dependencies when
  // their bindings are unscoped.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<InAppUpdateChecker> inAppUpdateCheckerProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  public MainActivityVM_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<InAppUpdateChecker> inAppUpdateCheckerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.inAppUpdateCheckerProvider = inAppUpdateCheckerProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
  }

  @Override
  public MainActivityVM get() {
    // Providers are resolved left to right, so if one fails to build, the ones after it are never
    // requested and no view model is created.
    return newInstance(profileRepositoryProvider.get(), budgetRepositoryProvider.get(),
        logoutUserUseCaseProvider.get(), inAppUpdateCheckerProvider.get(), appUpdateManagerProvider.get());
  }

  // Takes the providers in the same order as newInstance takes their values; the factory keeps no
  // state beyond them.
  public static MainActivityVM_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<LogoutUserUseCase> logoutUserUseCaseProvider,
      Provider<InAppUpdateChecker> inAppUpdateCheckerProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider) {
    return new MainActivityVM_Factory(profileRepositoryProvider, budgetRepositoryProvider,
        logoutUserUseCaseProvider, inAppUpdateCheckerProvider, appUpdateManagerProvider);
  }

  // Static path for callers that already hold the five values; it only calls the constructor.
  public static MainActivityVM newInstance(ProfileRepository profileRepository,
      BudgetRepository budgetRepository, LogoutUserUseCase logoutUserUseCase,
      InAppUpdateChecker inAppUpdateChecker, AppUpdateManager appUpdateManager) {
    return new MainActivityVM(profileRepository, budgetRepository, logoutUserUseCase,
        inAppUpdateChecker, appUpdateManager);
  }
}
