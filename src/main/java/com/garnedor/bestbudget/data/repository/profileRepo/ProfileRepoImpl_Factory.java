/*
 * Builds ProfileRepoImpl objects for the Dagger graph from four providers: a user API, an auth
 * API, a data-store helper and an MPIN DAO. create wraps the providers once into a factory. Each
 * get call then asks every provider for a value and passes the values to newInstance, which calls
 * the constructor in that same order.
 */
package com.garnedor.bestbudget.data.repository.profileRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO;
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper;

/**
 * Dagger factory for ProfileRepoImpl; the graph calls get() whenever it needs one. The BaseRepository
 * fields (loadingFlow, crashlytics) are set afterwards by ProfileRepoImpl_MembersInjector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  private final Provider<UserApi> userApiProvider;

  private final Provider<AuthApi> authApiProvider;

  private final Provider<DataStoreHelper> userDataStoreProvider;

  private final Provider<MpinDAO> mpinDAOProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs.
   */
  public ProfileRepoImpl_Factory(Provider<UserApi> userApiProvider, Provider<AuthApi> authApiProvider, Provider<DataStoreHelper> userDataStoreProvider, Provider<MpinDAO> mpinDAOProvider) {
    this.userApiProvider = userApiProvider;
    this.authApiProvider = authApiProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.mpinDAOProvider = mpinDAOProvider;
  }

  @Override
  public ProfileRepoImpl get() {
    // Every call queries the providers in constructor-argument order and builds a new
    // ProfileRepoImpl. Whether its dependencies are shared instances depends on the providers
    // supplied.
    return newInstance(userApiProvider.get(), authApiProvider.get(), userDataStoreProvider.get(), mpinDAOProvider.get());
  }

  public static ProfileRepoImpl_Factory create(Provider<UserApi> userApiProvider, Provider<AuthApi> authApiProvider, Provider<DataStoreHelper> userDataStoreProvider, Provider<MpinDAO> mpinDAOProvider) {
    return new ProfileRepoImpl_Factory(userApiProvider, authApiProvider, userDataStoreProvider, mpinDAOProvider);
  }

  /**
   * Lets callers build the repository straight from ready values, without going through the
   * providers.
   */
  public static ProfileRepoImpl newInstance(UserApi userApi, AuthApi authApi, DataStoreHelper userDataStore, MpinDAO mpinDAO) {
    return new ProfileRepoImpl(userApi, authApi, userDataStore, mpinDAO);
  }
}
