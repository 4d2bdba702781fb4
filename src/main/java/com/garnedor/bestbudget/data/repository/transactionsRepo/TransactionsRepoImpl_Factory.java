package com.garnedor.bestbudget.data.repository.transactionsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TransactionsRepoImpl; the graph calls get() each time it needs an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsRepoImpl_Factory implements Factory<TransactionsRepoImpl> {
  @Override
  public final TransactionsRepoImpl get() {
    throw null;
  }
}
