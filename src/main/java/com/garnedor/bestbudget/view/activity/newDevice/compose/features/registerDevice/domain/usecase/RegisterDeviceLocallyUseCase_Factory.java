/*
 * Dagger factory for RegisterDeviceLocallyUseCase, which combines a ProfileRepository and a
 * BudgetRepository. DeviceSetupNavigationUseCase_Factory and RegisterDeviceViewModel_Factory both
 * take the type this factory builds as a dependency.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceLocallyUseCase_Factory implements Factory<RegisterDeviceLocallyUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public RegisterDeviceLocallyUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public RegisterDeviceLocallyUseCase get() {
    // The profile repository is resolved before the budget repository, and a new use case is
    // created on every get().
    return newInstance(profileRepositoryProvider.get(), budgetRepositoryProvider.get());
  }

  public static RegisterDeviceLocallyUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new RegisterDeviceLocallyUseCase_Factory(profileRepositoryProvider, budgetRepositoryProvider);
  }

  /**
   * Static path for callers that already hold both repositories and need no providers.
   */
  public static RegisterDeviceLocallyUseCase newInstance(ProfileRepository profileRepository, BudgetRepository budgetRepository) {
    return new RegisterDeviceLocallyUseCase(profileRepository, budgetRepository);
  }
}
