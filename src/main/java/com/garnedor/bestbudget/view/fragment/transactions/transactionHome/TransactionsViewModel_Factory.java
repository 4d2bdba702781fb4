/*
 * Dagger Factory that builds TransactionsViewModel from three repositories: categories, accounts
 * and transactions. Each dependency arrives as its own Provider, held in a field. Each get call
 * pulls one instance from every Provider and passes them to newInstance, which is the single place
 * the constructor is called.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionHome;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import com.garnedor.bestbudget.data.repository.categoryRepo.CategoryRepository;
import com.garnedor.bestbudget.data.repository.transactionsRepo.TransactionsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TransactionsViewModel_Factory implements Factory<TransactionsViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AccountsRepository> accountsRepositoryProvider;

  private final Provider<TransactionsRepository> transactionsRepositoryProvider;

  // Only stores the Providers and does not call them, so no repository is obtained until get runs.
  public TransactionsViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AccountsRepository> accountsRepositoryProvider,
      Provider<TransactionsRepository> transactionsRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.transactionsRepositoryProvider = transactionsRepositoryProvider;
  }

  @Override
  public TransactionsViewModel get() {
    // The arguments must follow the constructor's order: category, accounts, then transactions.
    // Java evaluates the three Provider calls left to right.
    return newInstance(categoryRepositoryProvider.get(), accountsRepositoryProvider.get(), transactionsRepositoryProvider.get());
  }

  public static TransactionsViewModel newInstance(CategoryRepository categoryRepository,
      AccountsRepository accountsRepository, TransactionsRepository transactionsRepository) {
    return new TransactionsViewModel(categoryRepository, accountsRepository, transactionsRepository);
  }
}
