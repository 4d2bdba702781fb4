/*
 * Builds NewCategoryAndGroupVM instances for Dagger by pulling a CategoryRepository from the
 * provider and passing it to the view model's constructor.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewCategoryAndGroupVM_Factory implements Factory<NewCategoryAndGroupVM> {
  /**
   * Queried once per get call, so whether the repository is shared depends on how the provider is
   * scoped.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public NewCategoryAndGroupVM_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final NewCategoryAndGroupVM get() {
    // Each call builds a new view model; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static path that skips the provider when a repository is already at hand.
   */
  public static NewCategoryAndGroupVM newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new NewCategoryAndGroupVM(repository);
  }
}
