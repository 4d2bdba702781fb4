/*
 * Holds two empty Dagger modules linked to SplashScreenVM through OriginatingElement. BindsModule
 * is installed in ViewModelComponent and KeyModule in ActivityRetainedComponent. Neither declares
 * a binding of its own.
 */
package com.garnedor.bestbudget.view.activity.splashScreen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SplashScreenVM.class
)
public final class SplashScreenVM_HiltModules {
  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class KeyModule {
  }
}
