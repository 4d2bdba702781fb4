/*
 * Creates CreateUpdatePlanViewModel instances for dependency injection from three javax.inject
 * Providers: the budget repository, the profile repository and the device-registration use case.
 * The constructor and create only store the providers. Nothing is requested from them until get()
 * asks each provider once and hands the three values to newInstance. Because newInstance calls the
 * view-model constructor directly, a caller that already holds the three objects can skip the
 * providers.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateUpdatePlanViewModel_Factory implements Factory<CreateUpdatePlanViewModel> {
  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider;

  public CreateUpdatePlanViewModel_Factory(Provider<BudgetRepository> budgetRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.registerDeviceLocallyUseCaseProvider = registerDeviceLocallyUseCaseProvider;
  }

  /**
   * Each call builds a new view model; whether the repositories are shared across calls depends
   * only on what each Provider returns.
   */
  @Override
  public CreateUpdatePlanViewModel get() {
    return newInstance(budgetRepositoryProvider.get(), profileRepositoryProvider.get(), registerDeviceLocallyUseCaseProvider.get());
  }

  public static CreateUpdatePlanViewModel_Factory create(Provider<BudgetRepository> budgetRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    return new CreateUpdatePlanViewModel_Factory(budgetRepositoryProvider, profileRepositoryProvider, registerDeviceLocallyUseCaseProvider);
  }

  /**
   * Argument order must match the view-model constructor: budget repository, profile repository,
   * then the use case.
   */
  public static CreateUpdatePlanViewModel newInstance(BudgetRepository budgetRepository, ProfileRepository profileRepository, RegisterDeviceLocallyUseCase registerDeviceLocallyUseCase) {
    return new CreateUpdatePlanViewModel(budgetRepository, profileRepository, registerDeviceLocallyUseCase);
  }
}
