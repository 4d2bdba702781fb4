/*
 * Pairs two empty Hilt modules with LoginViewModel: BindsModule is installed in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent, and neither declares a binding here.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LoginViewModel.class
)
public final class LoginViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
