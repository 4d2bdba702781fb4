/*
 * Supplies Boolean.TRUE through Dagger's Factory interface, returning the same boxed value on
 * every get() call. The nested InstanceHolder class is empty.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryGroupManagerVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
