/*
 * Builds a new BudgetViewModel each time get is called, pulling a CategoryRepository and a
 * ManualAllocationUseCase from the providers passed to the constructor.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetHome;

import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases.ManualAllocationUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for BudgetViewModel.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetViewModel_Factory implements Factory<BudgetViewModel> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ManualAllocationUseCase> manualAllocationUseCaseProvider;

  public BudgetViewModel_Factory(Provider<CategoryRepository> repositoryProvider,
      Provider<ManualAllocationUseCase> manualAllocationUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.manualAllocationUseCaseProvider = manualAllocationUseCaseProvider;
  }

  @Override
  public final BudgetViewModel get() {
    // Both providers are queried on every call, so whether the dependencies are shared or fresh is
    // decided by those providers, not by this factory.
    return newInstance(repositoryProvider.get(), manualAllocationUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold both dependencies build the ViewModel without providers; get
   * delegates here.
   */
  public static BudgetViewModel newInstance(CategoryRepository repository,
      ManualAllocationUseCase manualAllocationUseCase) {
    return new BudgetViewModel(repository, manualAllocationUseCase);
  }
}
