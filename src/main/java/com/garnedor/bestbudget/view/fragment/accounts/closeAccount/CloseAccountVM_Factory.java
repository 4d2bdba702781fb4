/*
 * Dagger factory for CloseAccountVM. It resolves the accounts repository provider on each get()
 * and passes the result to a new view model.
 */
package com.garnedor.bestbudget.view.fragment.accounts.closeAccount;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CloseAccountVM_Factory implements Factory<CloseAccountVM> {
  private final Provider<AccountsRepository> accountsRepositoryImplProvider;

  public CloseAccountVM_Factory(Provider<AccountsRepository> accountsRepositoryImplProvider) {
    this.accountsRepositoryImplProvider = accountsRepositoryImplProvider;
  }

  @Override
  public final CloseAccountVM get() {
    // A new CloseAccountVM is created per call. Only the repository's own binding decides whether
    // it is shared.
    return newInstance(accountsRepositoryImplProvider.get());
  }

  /**
   * Lets callers build the view model from a repository they already hold.
   */
  public static CloseAccountVM newInstance(AccountsRepository accountsRepositoryImpl) {
    return new CloseAccountVM(accountsRepositoryImpl);
  }
}
