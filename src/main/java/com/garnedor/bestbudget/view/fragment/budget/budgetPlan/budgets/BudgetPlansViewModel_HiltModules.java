/*
 * Holds the two empty Dagger modules paired with BudgetPlansViewModel: BindsModule is installed in
 * the ViewModel component and KeyModule in the activity-retained component.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.budgets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = BudgetPlansViewModel.class
)
public final class BudgetPlansViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
