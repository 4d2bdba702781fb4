/*
 * Builds AccountsViewModel from an AccountsRepository provider: get() resolves the provider on
 * each call and hands the repository to newInstance, which calls the constructor.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public AccountsViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public AccountsViewModel get() {
    return newInstance(accountsRepositoryProvider.get());
  }

  // Static path for callers that already hold a repository, bypassing the provider; it builds a
  // new view model on every call.
  public static AccountsViewModel newInstance(AccountsRepository accountsRepository) {
    return new AccountsViewModel(accountsRepository);
  }
}
