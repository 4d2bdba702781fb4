/*
 * A Dagger Factory needing no inputs; get() hands back Boolean.TRUE on every call, so any consumer
 * of this binding always receives true.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryTransactionsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
