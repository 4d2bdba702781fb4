/*
 * Holds two empty Dagger modules keyed to ReportViewModel: BindsModule is installed in
 * ViewModelComponent and KeyModule in ActivityRetainedComponent. Neither declares any binding.
 */
package com.garnedor.bestbudget.view.fragment.report;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ReportViewModel.class
)
public final class ReportViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
