/*
 * Holds the two Hilt modules tied to NewCategoryAndGroupVM, one for the view-model component and
 * one for the activity-retained component.
 */
package com.garnedor.bestbudget.view.fragment.budget.createCategoryAndGroup;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NewCategoryAndGroupVM.class
)
public final class NewCategoryAndGroupVM_HiltModules {
  /**
   * Installed in the view-model component; it declares no bindings.
   */
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  /**
   * Installed in the activity-retained component; it also declares nothing.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
