/*
 * Dagger factory that supplies CheckForCategoryAllocationUseCase instances built around a
 * CategoryRepository from its provider.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckForCategoryAllocationUseCase_Factory implements Factory<CheckForCategoryAllocationUseCase> {
  /**
   * The repository is fetched through this provider at each get, never at construction.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public CheckForCategoryAllocationUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final CheckForCategoryAllocationUseCase get() {
    // Every call returns a new use case object; this factory keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case directly from a given repository, bypassing the provider.
   */
  public static CheckForCategoryAllocationUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new CheckForCategoryAllocationUseCase(repository);
  }
}
