package com.garnedor.bestbudget.view.fragment.budget.budgetHome.compose.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no fields or providers, so every instance behaves identically and carries no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManualAllocationUseCase_Factory implements Factory<ManualAllocationUseCase> {
  @Override
  public final ManualAllocationUseCase get() {
    // Always fails; this factory yields no instance.
    throw new NullPointerException();
  }
}
