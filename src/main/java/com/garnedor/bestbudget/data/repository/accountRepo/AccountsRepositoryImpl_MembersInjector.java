package com.garnedor.bestbudget.data.repository.accountRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link AccountsRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountsRepositoryImpl_MembersInjector implements MembersInjector<AccountsRepositoryImpl> {
  @Override
  public void injectMembers(AccountsRepositoryImpl instance) {
  }
}
