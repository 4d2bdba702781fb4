/*
 * Dagger factory that builds ManageCategoriesVM from a CategoryRepository provider.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageCategoriesVM_Factory implements Factory<ManageCategoriesVM> {
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public ManageCategoriesVM_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final ManageCategoriesVM get() {
    // The provider is queried on every get, so each call yields a new view model; whether the
    // repository is shared depends on its own binding.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path for callers that already hold a repository.
   */
  public static ManageCategoriesVM newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new ManageCategoriesVM(repository);
  }
}
