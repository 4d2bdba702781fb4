package com.garnedor.bestbudget.view.fragment.budget.budgetHome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no fields or providers, so every instance behaves identically.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetViewModel_Factory implements Factory<BudgetViewModel> {
  @Override
  public final BudgetViewModel get() {
    // Always fails; this factory yields no instance.
    throw new NullPointerException();
  }
}
