/*
 * Dagger factory for TransferOwnerShipVM, which needs three use cases: budget profile lookup,
 * ownership transfer and subscription lookup. The constructor or create() keeps the three
 * providers as fields. get() resolves each one and passes them to newInstance in the constructor's
 * argument order.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.presentation;

import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.chooseBudgetMembers.domain.usecase.GetBudgetProfileUseCase;
import com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain.TransferOwnerUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferOwnerShipVM_Factory implements Factory<TransferOwnerShipVM> {
  /**
   * One provider for each constructor dependency of TransferOwnerShipVM; each is final and set
   * once.
   */
  private final Provider<GetBudgetProfileUseCase> getBudgetProfileUseCaseProvider;

  private final Provider<TransferOwnerUseCase> transferOwnerUseCaseProvider;

  private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

  public TransferOwnerShipVM_Factory(Provider<GetBudgetProfileUseCase> getBudgetProfileUseCaseProvider, Provider<TransferOwnerUseCase> transferOwnerUseCaseProvider, Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider) {
    this.getBudgetProfileUseCaseProvider = getBudgetProfileUseCaseProvider;
    this.transferOwnerUseCaseProvider = transferOwnerUseCaseProvider;
    this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
  }

  @Override
  public TransferOwnerShipVM get() {
    // All three providers are asked on every call, in the order profile, transfer, subscription,
    // so each new ViewModel gets whatever instances they return at that moment.
    return newInstance(getBudgetProfileUseCaseProvider.get(), transferOwnerUseCaseProvider.get(), getSubscriptionUseCaseProvider.get());
  }

  public static TransferOwnerShipVM_Factory create(Provider<GetBudgetProfileUseCase> getBudgetProfileUseCaseProvider, Provider<TransferOwnerUseCase> transferOwnerUseCaseProvider, Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider) {
    return new TransferOwnerShipVM_Factory(getBudgetProfileUseCaseProvider, transferOwnerUseCaseProvider, getSubscriptionUseCaseProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds the three use cases; the
   * arguments go to the constructor unchanged.
   */
  public static TransferOwnerShipVM newInstance(GetBudgetProfileUseCase getBudgetProfileUseCase, TransferOwnerUseCase transferOwnerUseCase, GetSubscriptionUseCase getSubscriptionUseCase) {
    return new TransferOwnerShipVM(getBudgetProfileUseCase, transferOwnerUseCase, getSubscriptionUseCase);
  }
}
