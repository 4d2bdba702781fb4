package com.garnedor.bestbudget.data.repository.budgetRep;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetRepoImpl_Factory implements Factory<BudgetRepoImpl> {
  @Override
  public BudgetRepoImpl get() {
    throw null;
  }
}
