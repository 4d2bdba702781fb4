package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ShareBudgetVM; it carries no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareBudgetVM_Factory implements Factory<ShareBudgetVM> {
  @Override
  public ShareBudgetVM get() {
    throw null;
  }
}
