package com.garnedor.bestbudget.view.fragment.budget.budgetSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which BudgetSettingsVM is requested by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetSettingsVM_Factory implements Factory<BudgetSettingsVM> {
  @Override
  public final BudgetSettingsVM get() {
    throw null;
  }
}
