/*
 * Builds SavePlaidAccountsUseCase from a PlaidRepository and a BudgetRepository. Each get call
 * resolves both providers and then delegates to the static newInstance, which performs the
 * construction.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.usecases;

import com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.domain.repository.PlaidRepository;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SavePlaidAccountsUseCase_Factory implements Factory<SavePlaidAccountsUseCase> {
  private final Provider<PlaidRepository> plaidRepositoryProvider;

  // Resolved on every get call alongside the Plaid repository, so each use case receives whatever
  // instance the budget binding's scope yields.
  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public SavePlaidAccountsUseCase_Factory(Provider<PlaidRepository> plaidRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.plaidRepositoryProvider = plaidRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public SavePlaidAccountsUseCase get() {
    // The Plaid repository is resolved before the budget repository, matching the positional order
    // of newInstance's parameters.
    return newInstance(plaidRepositoryProvider.get(), budgetRepositoryProvider.get());
  }

  // Usable without providers when both repositories are already resolved, for instance when
  // building the use case by hand.
  public static SavePlaidAccountsUseCase newInstance(PlaidRepository plaidRepository, BudgetRepository budgetRepository) {
    return new SavePlaidAccountsUseCase(plaidRepository, budgetRepository);
  }
}
