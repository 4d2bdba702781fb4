package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for GetBudgetProfileUseCase; the empty scope and qualifier metadata mark it
 * unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetBudgetProfileUseCase_Factory implements Factory<GetBudgetProfileUseCase> {
  @Override
  public GetBudgetProfileUseCase get() {
    throw null;
  }
}
