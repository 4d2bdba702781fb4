/*
 * Dagger factory that wraps a CategoryRepository provider and yields HideCategoryUseCase objects
 * on demand.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HideCategoryUseCase_Factory implements Factory<HideCategoryUseCase> {
  /**
   * Queried lazily at each get rather than once up front.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public HideCategoryUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final HideCategoryUseCase get() {
    // Each invocation constructs a new HideCategoryUseCase; the factory stores none.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Entry point for building the use case with an existing repository.
   */
  public static HideCategoryUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new HideCategoryUseCase(repository);
  }
}
