/*
 * Factory whose get always returns Boolean.TRUE, the shared boxed constant rather than a new
 * object.
 */
package com.garnedor.bestbudget.view.fragment.budget.manageCategories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageCategoriesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * Holds no fields or methods.
   */
  public static final class InstanceHolder {
  }
}
