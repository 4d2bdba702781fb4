/*
 * Creates AuthRepoImpl from four collaborators: the UserApi and AuthApi types from the remote api
 * package, the DataStoreHelper local store and a ProfileRepository. Each dependency stays behind
 * its own provider until get() asks for it. newInstance() then forwards the resolved values by
 * position to the AuthRepoImpl constructor.
 */
package com.garnedor.bestbudget.data.repository.authRepository;

import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper;
import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for AuthRepoImpl; the BaseRepository fields (loadingFlow, crashlytics) are set
 * afterwards by AuthRepoImpl_MembersInjector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  /**
   * The four providers are final and set once in the constructor; the factory caches none of their
   * results.
   */
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<DataStoreHelper> userDataStoreProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AuthRepoImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<AuthApi> authApiProvider, Provider<DataStoreHelper> userDataStoreProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.authApiProvider = authApiProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AuthRepoImpl get() {
    // Providers are called in argument order: apiService, authApi, userDataStore, then
    // profileRepository. If any provider throws, the later ones are not called and no AuthRepoImpl
    // is built.
    return newInstance(apiServiceProvider.get(), authApiProvider.get(), userDataStoreProvider.get(), profileRepositoryProvider.get());
  }

  public static AuthRepoImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<AuthApi> authApiProvider, Provider<DataStoreHelper> userDataStoreProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new AuthRepoImpl_Factory(apiServiceProvider, authApiProvider, userDataStoreProvider, profileRepositoryProvider);
  }

  /**
   * Static entry that skips the providers, for a caller that already holds the four objects; the
   * argument order must match the AuthRepoImpl constructor.
   */
  public static AuthRepoImpl newInstance(UserApi apiService, AuthApi authApi, DataStoreHelper userDataStore, ProfileRepository profileRepository) {
    return new AuthRepoImpl(apiService, authApi, userDataStore, profileRepository);
  }
}
