package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CategoryTransactionsVM; it declares no dependencies to inject.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryTransactionsVM_Factory implements Factory<CategoryTransactionsVM> {
  @Override
  public CategoryTransactionsVM get() {
    throw null;
  }
}
