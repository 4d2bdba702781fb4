/*
 * Builds PlaidRepositoryImpl from a Plaid API service and a profile repository, each drawn from
 * its provider on every get call. The static create wraps two providers in a new factory, while
 * newInstance constructs directly from values already resolved. Only constructor arguments are
 * supplied here; the setter-based dependencies must be filled in afterwards, as
 * PlaidRepositoryImpl_MembersInjector does.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.PlaidApiService;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaidRepositoryImpl_Factory implements Factory<PlaidRepositoryImpl> {
  // Queried on every get, so whether repositories share one API service depends on how this
  // provider is scoped.
  private final Provider<PlaidApiService> apiServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public PlaidRepositoryImpl_Factory(Provider<PlaidApiService> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PlaidRepositoryImpl get() {
    // Returns an instance whose loading flow and crashlytics setters have not been called yet.
    return newInstance(apiServiceProvider.get(), profileRepositoryProvider.get());
  }

  // Keeps the providers unresolved; nothing is fetched until get runs.
  public static PlaidRepositoryImpl_Factory create(Provider<PlaidApiService> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new PlaidRepositoryImpl_Factory(apiServiceProvider, profileRepositoryProvider);
  }

  public static PlaidRepositoryImpl newInstance(PlaidApiService apiService, ProfileRepository profileRepository) {
    return new PlaidRepositoryImpl(apiService, profileRepository);
  }
}
