/*
 * Builds ReportsRepositoryImpl objects for the Dagger graph from a UserApi provider and a
 * BudgetRepository provider. create wraps the providers. Each get call reads both and hands them
 * to newInstance, which calls the constructor. setLoadingFlow and setCrashlytics are not called
 * here but separately by ReportsRepositoryImpl_MembersInjector.
 */
package com.garnedor.bestbudget.data.repository.reportsRepo;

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
public final class ReportsRepositoryImpl_Factory implements Factory<ReportsRepositoryImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public ReportsRepositoryImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public ReportsRepositoryImpl get() {
    // Both providers are queried on every call, so each get constructs a fresh repository.
    return newInstance(apiServiceProvider.get(), budgetRepositoryProvider.get());
  }

  public static ReportsRepositoryImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new ReportsRepositoryImpl_Factory(apiServiceProvider, budgetRepositoryProvider);
  }

  public static ReportsRepositoryImpl newInstance(UserApi apiService, BudgetRepository budgetRepository) {
    return new ReportsRepositoryImpl(apiService, budgetRepository);
  }
}
