package com.garnedor.bestbudget.data.repository.accountRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsRepositoryImpl_Factory implements Factory<AccountsRepositoryImpl> {
  @Override
  public AccountsRepositoryImpl get() {
    throw null;
  }
}
