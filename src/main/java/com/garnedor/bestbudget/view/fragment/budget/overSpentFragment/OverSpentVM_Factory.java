/*
 * Builds OverSpentVM instances for dependency injection: get() pulls a CategoryRepository from the
 * provider passed to the constructor and hands it to newInstance, which calls the view model's
 * constructor. The provider is asked again on every get() call, so whether the repository is
 * shared depends only on how that provider is scoped.
 */
package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment;

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for OverSpentVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverSpentVM_Factory implements Factory<OverSpentVM> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public OverSpentVM_Factory(Provider<CategoryRepository> categoryRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public final OverSpentVM get() {
    return newInstance(categoryRepositoryProvider.get());
  }

  public static OverSpentVM newInstance(CategoryRepository categoryRepository) {
    return new OverSpentVM(categoryRepository);
  }
}
