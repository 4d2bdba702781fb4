/*
 * Pairs two empty Dagger modules with CategoryTransactionsVM via @OriginatingElement. KeyModule
 * sits in the activity-retained component and BindsModule in the view-model component, giving each
 * component a module for this view model with no bindings declared here.
 */
package com.garnedor.bestbudget.view.fragment.budget.categoryTransactions;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CategoryTransactionsVM.class
)
public final class CategoryTransactionsVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
