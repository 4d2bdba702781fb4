/*
 * Dagger factory for TransferAllocationAndDeleteUseCase that resolves a CategoryRepository from
 * its provider and hands it to the use case constructor.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferAllocationAndDeleteUseCase_Factory implements Factory<TransferAllocationAndDeleteUseCase> {
  /**
   * Stored as a provider, so resolution of the repository waits until get is called.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider;

  public TransferAllocationAndDeleteUseCase_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final TransferAllocationAndDeleteUseCase get() {
    // A new use case object is produced per call; the factory does not cache one.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets a caller holding a repository build the use case without going through a provider.
   */
  public static TransferAllocationAndDeleteUseCase newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository repository) {
    return new TransferAllocationAndDeleteUseCase(repository);
  }
}
