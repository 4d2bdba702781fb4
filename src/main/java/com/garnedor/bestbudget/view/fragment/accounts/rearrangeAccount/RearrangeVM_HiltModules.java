/*
 * Holds two empty Hilt modules for RearrangeVM, one in ActivityRetainedComponent and one in
 * ViewModelComponent.
 */
package com.garnedor.bestbudget.view.fragment.accounts.rearrangeAccount;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = RearrangeVM.class
)
public final class RearrangeVM_HiltModules {
  /**
   * Contributes no bindings beyond its installation target.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
