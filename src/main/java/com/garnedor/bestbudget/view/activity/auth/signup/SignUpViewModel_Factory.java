/*
 * Holds one provider per SignUpViewModel constructor argument. On each get it pulls a value from
 * every provider, in the order auth repository, profile repository, budget repository,
 * subscription use case, and hands them to newInstance, which calls the constructor. create is a
 * static form of the constructor. The factory caches nothing, so each get yields a new view model.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger Factory declared for SignUpViewModel, built with its four constructor dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  /**
   * Providers are kept rather than values, so each dependency is resolved only when a view model
   * is requested.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider;

  public SignUpViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.setSubscriptionStatusUseCaseProvider = setSubscriptionStatusUseCaseProvider;
  }

  @Override
  public final SignUpViewModel get() {
    // If any provider throws, no view model is built and the exception reaches the caller.
    return newInstance(authRepositoryProvider.get(), profileRepositoryProvider.get(), budgetRepositoryProvider.get(), setSubscriptionStatusUseCaseProvider.get());
  }

  /**
   * Returns a fresh factory on each call, equivalent to using the constructor.
   */
  public static SignUpViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider) {
    return new SignUpViewModel_Factory(authRepositoryProvider, profileRepositoryProvider, budgetRepositoryProvider, setSubscriptionStatusUseCaseProvider);
  }

  /**
   * Builds the view model from already resolved dependencies without touching any provider; get
   * delegates here.
   */
  public static SignUpViewModel newInstance(AuthRepository authRepository,
      ProfileRepository profileRepository, BudgetRepository budgetRepository,
      SetSubscriptionStatusUseCase setSubscriptionStatusUseCase) {
    return new SignUpViewModel(authRepository, profileRepository, budgetRepository, setSubscriptionStatusUseCase);
  }
}
