/*
 * Builds a BudgetPlansViewModel from a BudgetRepository and a LogoutUserUseCase, each taken from
 * its provider. Instances come either through get, or through create followed by get.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetPlansViewModel_Factory implements Factory<BudgetPlansViewModel> {
  private final Provider<BudgetRepository> budgetRepositoryProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  public BudgetPlansViewModel_Factory(Provider<BudgetRepository> budgetRepositoryProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
  }

  @Override
  public BudgetPlansViewModel get() {
    // Queries both providers on every call and returns a new ViewModel each time. Any sharing of
    // the dependencies comes from how the providers are scoped.
    return newInstance(budgetRepositoryProvider.get(), logoutUserUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor. It stores the same two providers and performs no lookup
   * until get runs.
   */
  public static BudgetPlansViewModel_Factory create(Provider<BudgetRepository> budgetRepositoryProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider) {
    return new BudgetPlansViewModel_Factory(budgetRepositoryProvider, logoutUserUseCaseProvider);
  }

  /**
   * Builds the ViewModel straight from dependencies that are already resolved; get delegates here.
   */
  public static BudgetPlansViewModel newInstance(BudgetRepository budgetRepository, LogoutUserUseCase logoutUserUseCase) {
    return new BudgetPlansViewModel(budgetRepository, logoutUserUseCase);
  }
}
