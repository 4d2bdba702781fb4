/*
 * Builds CategoryRepositoryImpl from a UserApi, a BudgetRepository and a PreferenceManager, each
 * reached through its own provider. The constructor only stores the providers. get() resolves all
 * three and passes them to newInstance(), which calls the CategoryRepositoryImpl constructor in
 * the same order. The LoadingFlow and crashlytics setters are left to
 * CategoryRepositoryImpl_MembersInjector.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo;

import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.utils.sharedPref.PreferenceManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  /**
   * This is the third constructor argument; its value is fetched only when get() runs, never when
   * the factory is made.
   */
  private final Provider<PreferenceManager> sharedPreferncesProvider;

  public CategoryRepositoryImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider, Provider<PreferenceManager> sharedPreferncesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
    this.sharedPreferncesProvider = sharedPreferncesProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // A failing provider stops the call before the constructor runs, and providers after it in the
    // argument list are not consulted.
    return newInstance(apiServiceProvider.get(), budgetRepositoryProvider.get(), sharedPreferncesProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<BudgetRepository> budgetRepositoryProvider, Provider<PreferenceManager> sharedPreferncesProvider) {
    return new CategoryRepositoryImpl_Factory(apiServiceProvider, budgetRepositoryProvider, sharedPreferncesProvider);
  }

  public static CategoryRepositoryImpl newInstance(UserApi apiService, BudgetRepository budgetRepository, PreferenceManager sharedPrefernces) {
    return new CategoryRepositoryImpl(apiService, budgetRepository, sharedPrefernces);
  }
}
