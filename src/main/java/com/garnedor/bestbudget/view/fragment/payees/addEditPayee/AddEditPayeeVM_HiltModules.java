/*
 * Holds two empty Hilt modules tied to AddEditPayeeVM by the originating element annotation.
 * KeyModule is installed in the activity-retained component and BindsModule in the view-model
 * component.
 */
package com.garnedor.bestbudget.view.fragment.payees.addEditPayee;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AddEditPayeeVM.class
)
public final class AddEditPayeeVM_HiltModules {
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
