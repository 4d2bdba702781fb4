/*
 * Dagger factory that builds TransferOwnerUseCase from a BudgetRepository provider. The
 * constructor or create() stores the provider; get() resolves it and passes the result to
 * newInstance, which constructs the use case.
 */
package com.garnedor.bestbudget.view.fragment.budget.budgetPlan.compose.transferOwnership.domain;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransferOwnerUseCase_Factory implements Factory<TransferOwnerUseCase> {
  private final Provider<BudgetRepository> repositoryProvider;

  public TransferOwnerUseCase_Factory(Provider<BudgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TransferOwnerUseCase get() {
    // Resolved per call, so whether transfer use cases share a repository depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static TransferOwnerUseCase_Factory create(Provider<BudgetRepository> repositoryProvider) {
    return new TransferOwnerUseCase_Factory(repositoryProvider);
  }

  public static TransferOwnerUseCase newInstance(BudgetRepository repository) {
    return new TransferOwnerUseCase(repository);
  }
}
