/*
 * Dagger factory that builds a GetAccountsUseCase from an AccountsRepository provider. It resolves
 * the provider on each get, so every call returns a new use case.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetAccountsUseCase_Factory implements Factory<GetAccountsUseCase> {
  private final Provider<AccountsRepository> repositoryProvider;

  public GetAccountsUseCase_Factory(Provider<AccountsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public final GetAccountsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Callable directly when a repository is already at hand, bypassing the provider.
   */
  public static GetAccountsUseCase newInstance(AccountsRepository repository) {
    return new GetAccountsUseCase(repository);
  }
}
