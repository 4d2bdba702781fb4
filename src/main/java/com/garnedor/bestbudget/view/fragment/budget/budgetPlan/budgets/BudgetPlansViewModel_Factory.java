package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Holds no fields or providers, so every instance of this factory behaves identically.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetPlansViewModel_Factory implements Factory<BudgetPlansViewModel> {
  @Override
  public final BudgetPlansViewModel get() {
    // Always fails; this factory yields no instance.
    throw new NullPointerException();
  }
}
