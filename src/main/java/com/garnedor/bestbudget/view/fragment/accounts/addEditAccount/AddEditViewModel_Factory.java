/*
 * Builds AddEditViewModel instances. Each get call pulls an AccountsRepository from its provider
 * and passes it to the view-model constructor through the static newInstance.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount;

import com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository;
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
public final class AddEditViewModel_Factory implements Factory<AddEditViewModel> {
  // Resolved on every get call, so the provider's own scoping decides whether successive view
  // models share one repository.
  private final Provider<AccountsRepository> accountsRepositoryProvider;

  public AddEditViewModel_Factory(Provider<AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public AddEditViewModel get() {
    return newInstance(accountsRepositoryProvider.get());
  }

  // Constructs directly from a repository the caller already holds, bypassing any provider.
  public static AddEditViewModel newInstance(AccountsRepository accountsRepository) {
    return new AddEditViewModel(accountsRepository);
  }
}
