/*
 * Holds two empty Dagger modules for NotificationViewModel: BindsModule installed in
 * ViewModelComponent and KeyModule installed in ActivityRetainedComponent. Neither declares any
 * bindings here, so each adds only its installation.
 */
package com.garnedor.bestbudget.view.fragment.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = NotificationViewModel.class
)
public final class NotificationViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
