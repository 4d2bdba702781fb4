package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsDatumVM_Factory implements Factory<TransactionsDatumVM> {
  @Override
  public final Object get() {
    throw null;
  }
}
