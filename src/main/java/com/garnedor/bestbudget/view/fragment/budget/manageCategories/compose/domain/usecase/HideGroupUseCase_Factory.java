/*
 * Dagger factory producing HideGroupUseCase objects, each built with a CategoryRepository from its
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
public final class HideGroupUseCase_Factory implements Factory<HideGroupUseCase> {
  /**
   * The repository is fetched through this provider only when get is called.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public HideGroupUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final HideGroupUseCase get() {
    // Returns a fresh use case on every call, with no caching in this class.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Skips the provider when a repository is already available.
   */
  public static HideGroupUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new HideGroupUseCase(repository);
  }
}
