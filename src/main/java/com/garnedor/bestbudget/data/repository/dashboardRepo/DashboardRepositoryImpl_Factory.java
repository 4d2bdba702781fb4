/*
 * Creates DashboardRepositoryImpl instances from a UserApi and a BudgetRepository. Storing
 * providers instead of values lets the factory exist before either dependency is built. Both are
 * resolved only inside get(), and the static newInstance() makes the actual constructor call, with
 * arguments in the constructor's order.
 */
package com.garnedor.bestbudget.data.repository.dashboardRepo;

import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public DashboardRepositoryImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public DashboardRepositoryImpl get() {
    // Each get() builds a separate repository and asks both providers again. The LoadingFlow and
    // crashlytics values are supplied later by DashboardRepositoryImpl_MembersInjector.
    return newInstance(apiServiceProvider.get(), budgetRepositoryProvider.get());
  }

  public static DashboardRepositoryImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new DashboardRepositoryImpl_Factory(apiServiceProvider, budgetRepositoryProvider);
  }

  public static DashboardRepositoryImpl newInstance(UserApi apiService, BudgetRepository budgetRepository) {
    return new DashboardRepositoryImpl(apiService, budgetRepository);
  }
}
