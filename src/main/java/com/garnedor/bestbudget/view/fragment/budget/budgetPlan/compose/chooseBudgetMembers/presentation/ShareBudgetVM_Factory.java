/*
 * Dagger factory that makes ShareBudgetVM from a GetBudgetProfileUseCase provider. create() wraps
 * a provider, and get() resolves the use case and hands it to newInstance, which calls the
 * constructor directly. Callers that already hold a use case can call newInstance alone.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.presentation;

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase.GetBudgetProfileUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareBudgetVM_Factory implements Factory<ShareBudgetVM> {
  private final Provider<GetBudgetProfileUseCase> getBudgetProfileUseCaseProvider;

  public ShareBudgetVM_Factory(Provider<GetBudgetProfileUseCase> getBudgetProfileUseCaseProvider) {
    this.getBudgetProfileUseCaseProvider = getBudgetProfileUseCaseProvider;
  }

  @Override
  public ShareBudgetVM get() {
    // The provider is asked on every call, so each new ViewModel gets whatever use case the
    // provider returns at that moment.
    return newInstance(getBudgetProfileUseCaseProvider.get());
  }

  public static ShareBudgetVM_Factory create(Provider<GetBudgetProfileUseCase> getBudgetProfileUseCaseProvider) {
    return new ShareBudgetVM_Factory(getBudgetProfileUseCaseProvider);
  }

  public static ShareBudgetVM newInstance(GetBudgetProfileUseCase getBudgetProfileUseCase) {
    return new ShareBudgetVM(getBudgetProfileUseCase);
  }
}
