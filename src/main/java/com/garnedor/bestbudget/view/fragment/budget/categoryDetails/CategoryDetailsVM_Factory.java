/*
 * Builds CategoryDetailsVM instances for Dagger. Each get() call asks the stored provider for a
 * CategoryRepository and passes it to newInstance, which calls the view-model constructor
 * directly.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryDetails;

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for CategoryDetailsVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryDetailsVM_Factory implements Factory<CategoryDetailsVM> {
  private final Provider<CategoryRepository> repositoryProvider;

  public CategoryDetailsVM_Factory(Provider<CategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryDetailsVM get() {
    // The provider is queried on every get(), so whether view models share one repository depends
    // on that provider's own scoping.
    return newInstance(repositoryProvider.get());
  }

  public static CategoryDetailsVM newInstance(CategoryRepository repository) {
    return new CategoryDetailsVM(repository);
  }
}
