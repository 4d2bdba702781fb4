/*
 * Builds PayeesRepositoryImpl from a UserApi and a BudgetRepository. get() resolves both
 * providers, in that order, on every call and forwards them to newInstance(), so each call returns
 * a distinct repository. newInstance() can also be used directly when the two objects are already
 * in hand.
 */
package com.garnedor.bestbudget.data.repository.payeeRepo;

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
public final class PayeesRepositoryImpl_Factory implements Factory<PayeesRepositoryImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public PayeesRepositoryImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public PayeesRepositoryImpl get() {
    // setLoadingFlow and setCrashlytics have not yet been called on the result;
    // PayeesRepositoryImpl_MembersInjector applies them afterwards.
    return newInstance(apiServiceProvider.get(), budgetRepositoryProvider.get());
  }

  public static PayeesRepositoryImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new PayeesRepositoryImpl_Factory(apiServiceProvider, budgetRepositoryProvider);
  }

  public static PayeesRepositoryImpl newInstance(UserApi apiService, BudgetRepository budgetRepository) {
    return new PayeesRepositoryImpl(apiService, budgetRepository);
  }
}
