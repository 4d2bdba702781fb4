package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TransferOwnerShipVM; the empty metadata marks it unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferOwnerShipVM_Factory implements Factory<TransferOwnerShipVM> {
  @Override
  public TransferOwnerShipVM get() {
    throw null;
  }
}
