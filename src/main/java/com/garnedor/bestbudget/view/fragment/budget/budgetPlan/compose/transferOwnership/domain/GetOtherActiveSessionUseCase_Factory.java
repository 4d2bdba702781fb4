/*
 * Dagger factory for GetOtherActiveSessionUseCase, which takes no dependencies. The factory holds
 * no fields, and get(), create() and newInstance() each build a fresh object on every call.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOtherActiveSessionUseCase_Factory implements Factory<GetOtherActiveSessionUseCase> {
  public GetOtherActiveSessionUseCase_Factory() {
  }

  @Override
  public GetOtherActiveSessionUseCase get() {
    // With no providers to resolve, get() only forwards to newInstance.
    return newInstance();
  }

  public static GetOtherActiveSessionUseCase_Factory create() {
    return new GetOtherActiveSessionUseCase_Factory();
  }

  public static GetOtherActiveSessionUseCase newInstance() {
    return new GetOtherActiveSessionUseCase();
  }
}
