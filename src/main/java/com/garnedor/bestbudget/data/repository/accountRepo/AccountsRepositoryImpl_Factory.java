/*
 * Builds AccountsRepositoryImpl for the Dagger graph from a UserApi and a BudgetRepository. The
 * factory keeps the two providers and resolves them only when get() runs, passing the results to
 * newInstance() in constructor order. The LoadingFlow and FirebaseCrashlytics setters are applied
 * afterwards by AccountsRepositoryImpl_MembersInjector.
 */
package com.garnedor.bestbudget.data.repository.accountRepo;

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
public final class AccountsRepositoryImpl_Factory implements Factory<AccountsRepositoryImpl> {
  private final Provider<UserApi> apiProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public AccountsRepositoryImpl_Factory(Provider<UserApi> apiProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.apiProvider = apiProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public AccountsRepositoryImpl get() {
    // Java evaluates arguments left to right, so apiProvider.get() runs before
    // budgetRepositoryProvider.get(); each call resolves both again and yields a separate
    // repository.
    return newInstance(apiProvider.get(), budgetRepositoryProvider.get());
  }

  public static AccountsRepositoryImpl_Factory create(Provider<UserApi> apiProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new AccountsRepositoryImpl_Factory(apiProvider, budgetRepositoryProvider);
  }

  public static AccountsRepositoryImpl newInstance(UserApi api, BudgetRepository budgetRepository) {
    return new AccountsRepositoryImpl(api, budgetRepository);
  }
}
