package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory through which CreateUpdatePlanViewModel is requested by calling get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateUpdatePlanViewModel_Factory implements Factory<CreateUpdatePlanViewModel> {
  @Override
  public final CreateUpdatePlanViewModel get() {
    throw null;
  }
}
