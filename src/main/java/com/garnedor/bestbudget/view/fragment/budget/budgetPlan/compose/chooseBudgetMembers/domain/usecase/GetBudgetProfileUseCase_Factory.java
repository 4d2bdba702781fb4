/*
 * Builds GetBudgetProfileUseCase objects for the Dagger graph, each from a BudgetRepository taken
 * from the held provider. get() pulls the repository at call time and passes it to newInstance,
 * which calls the constructor, so every get() call makes a new use case.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBudgetProfileUseCase_Factory implements Factory<GetBudgetProfileUseCase> {
  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public GetBudgetProfileUseCase_Factory(Provider<BudgetRepository> budgetRepositoryProvider) {
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public GetBudgetProfileUseCase get() {
    // The repository is fetched on each call rather than at construction, so the provider's scope
    // decides whether use cases share one repository.
    return newInstance(budgetRepositoryProvider.get());
  }

  public static GetBudgetProfileUseCase_Factory create(Provider<BudgetRepository> budgetRepositoryProvider) {
    return new GetBudgetProfileUseCase_Factory(budgetRepositoryProvider);
  }

  public static GetBudgetProfileUseCase newInstance(BudgetRepository budgetRepository) {
    return new GetBudgetProfileUseCase(budgetRepository);
  }
}
