/*
 * Builds a new ManualAllocationUseCase on each get, handing it the CategoryRepository supplied by
 * the provider passed to the constructor.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases;

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for ManualAllocationUseCase.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualAllocationUseCase_Factory implements Factory<ManualAllocationUseCase> {
  private final Provider<CategoryRepository> repositoryProvider;

  public ManualAllocationUseCase_Factory(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final ManualAllocationUseCase get() {
    // The provider is asked again on every call, so repository sharing depends on how that
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction for callers that already hold a repository; get delegates here.
   */
  public static ManualAllocationUseCase newInstance(CategoryRepository repository) {
    return new ManualAllocationUseCase(repository);
  }
}
