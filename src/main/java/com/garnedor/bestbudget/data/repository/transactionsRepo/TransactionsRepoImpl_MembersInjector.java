package com.garnedor.bestbudget.data.repository.transactionsRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for TransactionsRepoImpl; injectMembers works on an instance that
 * already exists.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransactionsRepoImpl_MembersInjector implements MembersInjector<TransactionsRepoImpl> {
  @Override
  public void injectMembers(TransactionsRepoImpl instance) {
    throw new RuntimeException();
  }
}
