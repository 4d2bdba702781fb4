package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TxnFilterViewModel_Factory implements Factory<TxnFilterViewModel> {
  @Override
  public final Object get() {
    throw null;
  }
}
