package com.garnedor.bestbudget.view.fragment.budget.globalAllocation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory registered as the Factory for GlobalAllocationVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GlobalAllocationVM_Factory implements Factory<GlobalAllocationVM> {
  @Override
  public final GlobalAllocationVM get() {
    throw null;
  }
}
