/*
 * Holds the two Hilt modules keyed to CreateUpdatePlanViewModel: KeyModule, installed in
 * ActivityRetainedComponent, and BindsModule, installed in ViewModelComponent. Neither module body
 * declares a provider or binding method.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.createUpdatePlan;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CreateUpdatePlanViewModel.class
)
public final class CreateUpdatePlanViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
