/*
 * Dagger factory that creates GetCategoryGroupUseCase from a CategoryRepository obtained through a
 * provider.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCategoryGroupUseCase_Factory implements Factory<GetCategoryGroupUseCase> {
  /**
   * Each get asks this provider for the repository, so the lookup is deferred to creation time.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public GetCategoryGroupUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetCategoryGroupUseCase get() {
    // Produces a separate use case per call, since this factory holds no instance of its own.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case straight from a supplied repository.
   */
  public static GetCategoryGroupUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new GetCategoryGroupUseCase(repository);
  }
}
