/*
 * Builds LoginViewModel from five dependencies: the profile, budget and auth repositories plus the
 * use cases that set subscription status and register the device locally. get() resolves every
 * provider at call time and passes the values to newInstance in constructor order. create wires
 * the providers into a factory, and newInstance builds directly from values already resolved.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import com.garnedor.bestbudget.data.repository.authRepository.AuthRepository;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for LoginViewModel, built with its five constructor dependencies.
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
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  // One provider per constructor parameter; the factory stores providers, not values, so each view
  // model built can get new dependency instances when their bindings are unscoped.
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider;

  private final Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  public LoginViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider,
      Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.setSubscriptionStatusUseCaseProvider = setSubscriptionStatusUseCaseProvider;
    this.registerDeviceLocallyUseCaseProvider = registerDeviceLocallyUseCaseProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are resolved left to right; if one throws, the later ones are never asked and no
    // view model is built.
    return newInstance(profileRepositoryProvider.get(), budgetRepositoryProvider.get(), setSubscriptionStatusUseCaseProvider.get(), registerDeviceLocallyUseCaseProvider.get(), authRepositoryProvider.get());
  }

  // Returns a new factory per call; the factory keeps only the five providers and no other state.
  public static LoginViewModel_Factory create(Provider<ProfileRepository> profileRepositoryProvider,
      Provider<BudgetRepository> budgetRepositoryProvider,
      Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider,
      Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider,
      Provider<AuthRepository> authRepositoryProvider) {
    return new LoginViewModel_Factory(profileRepositoryProvider, budgetRepositoryProvider, setSubscriptionStatusUseCaseProvider, registerDeviceLocallyUseCaseProvider, authRepositoryProvider);
  }

  // Static path for callers already holding all five values; nothing is checked here, so a null
  // argument goes straight to the LoginViewModel constructor.
  public static LoginViewModel newInstance(ProfileRepository profileRepository,
      BudgetRepository budgetRepository, SetSubscriptionStatusUseCase setSubscriptionStatusUseCase,
      RegisterDeviceLocallyUseCase registerDeviceLocallyUseCase, AuthRepository authRepository) {
    return new LoginViewModel(profileRepository, budgetRepository, setSubscriptionStatusUseCase, registerDeviceLocallyUseCase, authRepository);
  }
}
