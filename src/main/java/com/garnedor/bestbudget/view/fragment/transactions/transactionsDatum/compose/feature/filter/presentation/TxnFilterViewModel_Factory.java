/*
 * Dagger factory for TxnFilterViewModel. It holds providers for the accounts, payees and category
 * use cases and resolves all three on each get, yielding a new view model per call.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation;

import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase;
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetCategoryUseCase;
import com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetPayeesUseCase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TxnFilterViewModel_Factory implements Factory<TxnFilterViewModel> {
  /**
   * Kept as providers rather than instances, so the use cases are resolved only when a view model
   * is actually built.
   */
  private final Provider<GetAccountsUseCase> accountsUseCaseProvider;
  private final Provider<GetPayeesUseCase> payeesUseCaseProvider;
  private final Provider<GetCategoryUseCase> categoryUseCaseProvider;

  public TxnFilterViewModel_Factory(Provider<GetAccountsUseCase> accountsUseCaseProvider,
      Provider<GetPayeesUseCase> payeesUseCaseProvider, Provider<GetCategoryUseCase> categoryUseCaseProvider) {
    this.accountsUseCaseProvider = accountsUseCaseProvider;
    this.payeesUseCaseProvider = payeesUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
  }

  @Override
  public final TxnFilterViewModel get() {
    // Argument order must match TxnFilterViewModel's constructor: accounts, then payees, then
    // category.
    return newInstance(accountsUseCaseProvider.get(), payeesUseCaseProvider.get(), categoryUseCaseProvider.get());
  }

  /**
   * Skips the providers entirely, so callers with ready use cases can build the view model
   * directly.
   */
  public static TxnFilterViewModel newInstance(GetAccountsUseCase accountsUseCase, GetPayeesUseCase payeesUseCase,
      GetCategoryUseCase categoryUseCase) {
    return new TxnFilterViewModel(accountsUseCase, payeesUseCase, categoryUseCase);
  }
}
