/*
 * Works the same way for GetDefaultBudgetUseCase. The factory keeps a BudgetRepository provider,
 * and each get reads it and passes the result to newInstance, which makes the only constructor
 * call. create is a static way to wrap a provider.
 */
package com.garnedor.bestbudget.view.fragment.notification.domain;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetDefaultBudgetUseCase_Factory implements Factory<GetDefaultBudgetUseCase> {
  private final Provider<BudgetRepository> repositoryProvider;

  public GetDefaultBudgetUseCase_Factory(Provider<BudgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDefaultBudgetUseCase get() {
    // Nothing is stored here, so two get calls return two separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static GetDefaultBudgetUseCase_Factory create(Provider<BudgetRepository> repositoryProvider) {
    return new GetDefaultBudgetUseCase_Factory(repositoryProvider);
  }

  public static GetDefaultBudgetUseCase newInstance(BudgetRepository repository) {
    return new GetDefaultBudgetUseCase(repository);
  }
}
