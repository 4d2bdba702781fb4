/*
 * Builds GlobalAllocationVM instances for Dagger by taking a CategoryRepository from the injected
 * provider and passing it straight to the view model's constructor.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation;

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for GlobalAllocationVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalAllocationVM_Factory implements Factory<GlobalAllocationVM> {
  /**
   * Read on every get call, so repository sharing follows the provider's scope, not this factory.
   */
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public GlobalAllocationVM_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public final GlobalAllocationVM get() {
    // No caching: each call yields a new GlobalAllocationVM.
    return newInstance(categoryRepositoryProvider.get());
  }

  /**
   * Static helper that builds the view model directly from a repository, without a provider.
   */
  public static GlobalAllocationVM newInstance(CategoryRepository categoryRepository) {
    return new GlobalAllocationVM(categoryRepository);
  }
}
