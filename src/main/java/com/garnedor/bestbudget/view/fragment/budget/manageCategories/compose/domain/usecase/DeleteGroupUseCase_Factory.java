/*
 * Dagger factory that makes DeleteGroupUseCase objects, each given a CategoryRepository from the
 * stored provider.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteGroupUseCase_Factory implements Factory<DeleteGroupUseCase> {
  /**
   * Resolved only when get runs, not when the factory is created.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public DeleteGroupUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final DeleteGroupUseCase get() {
    // A new DeleteGroupUseCase comes back on each call; none is retained by this factory.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static builder for when a repository is already at hand.
   */
  public static DeleteGroupUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new DeleteGroupUseCase(repository);
  }
}
