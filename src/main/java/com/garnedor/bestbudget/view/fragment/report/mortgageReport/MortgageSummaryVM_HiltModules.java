/*
 * Groups two Hilt modules for MortgageSummaryVM: BindsModule is installed in the ViewModel
 * component and KeyModule in the activity-retained component. Neither one declares any bindings
 * here.
 */
package com.garnedor.bestbudget.view.fragment.report.mortgageReport;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MortgageSummaryVM.class
)
public final class MortgageSummaryVM_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
