/*
 * Creates SearchCategoryVM objects for dependency injection: get() asks the stored provider for a
 * CategoryRepository and passes it to newInstance, which calls the view model's constructor. Each
 * get() call queries the provider again, so sharing of the repository follows the provider's
 * scope.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchCategoryVM_Factory implements Factory<SearchCategoryVM> {
  /**
   * Held for the factory's lifetime and queried only when get() is called, not at construction.
   */
  private final javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> categoryRepository;

  public SearchCategoryVM_Factory(javax.inject.Provider<com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository> categoryRepository) {
    this.categoryRepository = categoryRepository;
  }

  @Override
  public final SearchCategoryVM get() {
    return newInstance(categoryRepository.get());
  }

  public static SearchCategoryVM newInstance(com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository categoryRepository) {
    return new SearchCategoryVM(categoryRepository);
  }
}
