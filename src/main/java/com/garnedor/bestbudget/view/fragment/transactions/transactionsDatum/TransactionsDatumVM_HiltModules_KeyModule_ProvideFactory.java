/*
 * Dagger factory for the Boolean key tied to TransactionsDatumVM's key module. get returns
 * Boolean.TRUE on every call and has no dependencies or state.
 */
package com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsDatumVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
