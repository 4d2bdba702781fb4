/*
 * Dagger factory that constructs AddMultipleGroupCategoryUseCase, handing it a CategoryRepository
 * pulled from the injected provider.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddMultipleGroupCategoryUseCase_Factory implements Factory<AddMultipleGroupCategoryUseCase> {
  /**
   * Kept as a provider, so the repository is resolved at each get rather than when the factory is
   * built.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public AddMultipleGroupCategoryUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final AddMultipleGroupCategoryUseCase get() {
    // Each call creates a fresh use case; nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets code that already has a repository skip the provider.
   */
  public static AddMultipleGroupCategoryUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new AddMultipleGroupCategoryUseCase(repository);
  }
}
