/*
 * Supplies the constant Boolean.TRUE for BudgetSettingsVM's key module. It needs no dependencies,
 * so every get() call returns the same value and there are no Provider fields.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetSettings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetSettingsVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
