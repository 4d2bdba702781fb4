package com.garnedor.bestbudget.view.fragment.budget.overSpentFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory binding for OverSpentVM, marked with no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OverSpentVM_Factory implements Factory<OverSpentVM> {
  @Override
  public final OverSpentVM get() {
    throw null;
  }
}
