/*
 * Pairs two Hilt modules with MpinViewModel: KeyModule is installed in ActivityRetainedComponent
 * and BindsModule in ViewModelComponent. Neither module body declares a binding.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MpinViewModel.class
)
public final class MpinViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
