/*
 * Declares two empty Dagger modules tied to AccountsViewModel, installed in ViewModelComponent and
 * ActivityRetainedComponent respectively; they contribute no bindings.
 */
package com.garnedor.bestbudget.view.fragment.accounts.accounts;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AccountsViewModel.class
)
public final class AccountsViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
