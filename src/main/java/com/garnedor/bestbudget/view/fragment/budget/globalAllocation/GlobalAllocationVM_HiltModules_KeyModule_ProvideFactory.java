/*
 * Returns a fixed Boolean for the key module of GlobalAllocationVM, with no inputs or state.
 */
package com.garnedor.bestbudget.view.fragment.budget.globalAllocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalAllocationVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // The same boxed constant is returned on every call.
    return Boolean.TRUE;
  }

  /**
   * Empty nested holder with nothing inside.
   */
  public static final class InstanceHolder {
  }
}
