package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TransferOwnerUseCase; the empty metadata marks it unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferOwnerUseCase_Factory implements Factory<TransferOwnerUseCase> {
  @Override
  public TransferOwnerUseCase get() {
    throw null;
  }
}
