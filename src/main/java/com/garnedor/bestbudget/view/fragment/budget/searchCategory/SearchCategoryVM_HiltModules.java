/*
 * Pairs two empty Dagger modules with SearchCategoryVM: KeyModule is installed in the
 * activity-retained component and BindsModule in the ViewModel component, and neither declares a
 * binding.
 */
package com.garnedor.bestbudget.view.fragment.budget.searchCategory;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = SearchCategoryVM.class
)
public final class SearchCategoryVM_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
