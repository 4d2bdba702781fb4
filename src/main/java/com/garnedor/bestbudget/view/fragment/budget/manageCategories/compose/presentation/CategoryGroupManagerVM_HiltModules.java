/*
 * Groups two empty Hilt modules tied to CategoryGroupManagerVM: KeyModule is installed in the
 * activity-retained component and BindsModule in the view model component. Neither declares a
 * binding in this code.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryGroupManagerVM.class
)
public final class CategoryGroupManagerVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
