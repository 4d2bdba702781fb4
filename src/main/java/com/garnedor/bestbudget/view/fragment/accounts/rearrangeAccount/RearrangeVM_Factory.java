/*
 * Dagger factory for RearrangeVM. On each get() it pulls an AccountsRepository from its provider
 * and passes it to a new RearrangeVM.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RearrangeVM_Factory implements Factory<RearrangeVM> {
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public RearrangeVM_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public final RearrangeVM get() {
    // Each call creates a new view model. Repository sharing depends on the provider's binding.
    return newInstance(accountsRepositoryProvider.get());
  }

  /**
   * Static path that builds the view model from a repository the caller already holds.
   */
  public static RearrangeVM newInstance(AccountsRepository accountsRepository) {
    return new RearrangeVM(accountsRepository);
  }
}
