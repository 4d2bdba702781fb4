/*
 * Dagger factory for DeleteCategoryUseCase that pulls a CategoryRepository from its provider and
 * passes it to the constructor.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteCategoryUseCase_Factory implements Factory<DeleteCategoryUseCase> {
  /**
   * Held as a provider so each get can resolve the repository afresh.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public DeleteCategoryUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final DeleteCategoryUseCase get() {
    // No caching happens here, so two calls give two distinct use case objects.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction for callers holding a repository already.
   */
  public static DeleteCategoryUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new DeleteCategoryUseCase(repository);
  }
}
