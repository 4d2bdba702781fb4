/*
 * Creates BudgetSettingsVM instances from a single ProfileRepository Provider. The provider is
 * stored at construction and queried once per get() call. newInstance builds the view model
 * directly from an existing repository.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings;

import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetSettingsVM_Factory implements Factory<BudgetSettingsVM> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public BudgetSettingsVM_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Each call constructs a new BudgetSettingsVM; whether the repository is shared depends on what
   * the Provider returns.
   */
  @Override
  public BudgetSettingsVM get() {
    return newInstance(profileRepositoryProvider.get());
  }

  public static BudgetSettingsVM_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new BudgetSettingsVM_Factory(profileRepositoryProvider);
  }

  public static BudgetSettingsVM newInstance(ProfileRepository profileRepository) {
    return new BudgetSettingsVM(profileRepository);
  }
}
