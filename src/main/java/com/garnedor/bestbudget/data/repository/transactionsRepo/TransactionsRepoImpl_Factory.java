/*
 * Builds TransactionsRepoImpl objects for the Dagger graph from a UserApi provider and a
 * BudgetRepository provider. create wraps the providers. Each get call reads both and hands them
 * to newInstance, which calls the constructor. setLoadingFlow and setCrashlytics are called
 * separately by TransactionsRepoImpl_MembersInjector.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo;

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
public final class TransactionsRepoImpl_Factory implements Factory<TransactionsRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public TransactionsRepoImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public TransactionsRepoImpl get() {
    // Both providers are queried on every call, so each get constructs a fresh repository.
    return newInstance(apiServiceProvider.get(), budgetRepositoryProvider.get());
  }

  public static TransactionsRepoImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new TransactionsRepoImpl_Factory(apiServiceProvider, budgetRepositoryProvider);
  }

  public static TransactionsRepoImpl newInstance(UserApi apiService, BudgetRepository budgetRepository) {
    return new TransactionsRepoImpl(apiService, budgetRepository);
  }
}
