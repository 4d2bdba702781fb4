/*
 * Groups two empty Hilt modules for AddEditViewModel: one installed in the activity-retained
 * component and one in the view-model component.
 */
package com.garnedor.bestbudget.view.fragment.accounts.addEditAccount;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddEditViewModel.class
)
public final class AddEditViewModel_HiltModules {
  /**
   * Installed at activity-retained scope and declares no bindings in its body.
   */
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }
}
