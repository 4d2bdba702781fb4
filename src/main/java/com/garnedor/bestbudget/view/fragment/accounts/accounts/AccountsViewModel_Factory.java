package com.garnedor.bestbudget.view.fragment.accounts.accounts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for AccountsViewModel, requested through Hilt's view model component.
 */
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
  @Override
  public AccountsViewModel get() {
    throw null;
  }
}
