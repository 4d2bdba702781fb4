/*
 * Dagger factory that builds SwitchGroupUseCase, passing in a CategoryRepository resolved from the
 * held provider.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchGroupUseCase_Factory implements Factory<SwitchGroupUseCase> {
  /**
   * Deferred lookup: the provider is asked for the repository inside each get.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public SwitchGroupUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final SwitchGroupUseCase get() {
    // Two calls yield two distinct use case objects, because this factory keeps no reference
    // between calls.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Constructs the use case from a repository the caller already owns.
   */
  public static SwitchGroupUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new SwitchGroupUseCase(repository);
  }
}
