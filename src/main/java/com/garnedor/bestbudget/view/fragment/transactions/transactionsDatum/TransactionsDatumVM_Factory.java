/*
 * Dagger factory for TransactionsDatumVM. On every get it pulls a TransactionsRepository and an
 * AccountsRepository from their providers and passes them, in that order, to the view model's
 * constructor.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsDatumVM_Factory implements Factory<TransactionsDatumVM> {
  /**
   * Held as providers so each get asks them afresh; whether the repository instance is shared
   * depends on the provider's own binding.
   */
  private final Provider<TransactionsRepository> transactionsRepositoryProvider;
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public TransactionsDatumVM_Factory(Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public TransactionsDatumVM get() {
    return newInstance(transactionsRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  /**
   * Builds the factory without resolving anything; the providers are queried only later, in get.
   */
  public static TransactionsDatumVM_Factory create(Provider<TransactionsRepository> transactionsRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider) {
    return new TransactionsDatumVM_Factory(transactionsRepositoryProvider, accountsRepositoryProvider);
  }

  /**
   * Direct construction path that skips the providers, for callers that already hold both
   * repositories.
   */
  public static TransactionsDatumVM newInstance(TransactionsRepository transactionsRepository,
      AccountsRepository accountsRepository) {
    return new TransactionsDatumVM(transactionsRepository, accountsRepository);
  }
}
