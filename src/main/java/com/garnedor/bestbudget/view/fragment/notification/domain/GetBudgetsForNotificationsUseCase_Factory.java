/*
 * Hands out GetBudgetsForNotificationsUseCase objects, each built around a BudgetRepository read
 * from the held provider when get is called. create wraps a provider in a new factory. newInstance
 * holds the only constructor call, so get and outside callers share one construction path.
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
public final class GetBudgetsForNotificationsUseCase_Factory implements Factory<GetBudgetsForNotificationsUseCase> {
  private final Provider<BudgetRepository> repositoryProvider;

  public GetBudgetsForNotificationsUseCase_Factory(Provider<BudgetRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetBudgetsForNotificationsUseCase get() {
    // A new use case is built on every call; whether the repository object is shared depends only
    // on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetBudgetsForNotificationsUseCase_Factory create(Provider<BudgetRepository> repositoryProvider) {
    return new GetBudgetsForNotificationsUseCase_Factory(repositoryProvider);
  }

  public static GetBudgetsForNotificationsUseCase newInstance(BudgetRepository repository) {
    return new GetBudgetsForNotificationsUseCase(repository);
  }
}
