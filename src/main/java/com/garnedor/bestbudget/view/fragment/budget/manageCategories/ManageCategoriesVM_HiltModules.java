/*
 * Holds two empty Dagger modules keyed to ManageCategoriesVM: one installed in the ViewModel
 * component and one in the activity-retained component.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ManageCategoriesVM.class
)
public final class ManageCategoriesVM_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Contributes no bindings as written.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
