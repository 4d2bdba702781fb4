/*
 * Fills the userDataStore field of an AuthInterceptor that already exists, taking the value from a
 * provider held since construction. injectMembers pulls the value from that provider, while the
 * static injectUserDataStore lets a caller pass a DataStoreHelper directly.
 */
package com.garnedor.bestbudget.data.data_source.remote.api.interceptors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.data.data_source.local.datastore.DataStoreHelper;
import javax.inject.Provider;

/**
 * An injector for {@link AuthInterceptor}.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthInterceptor_MembersInjector implements MembersInjector<AuthInterceptor> {
  /**
   * Held as a provider rather than a resolved DataStoreHelper, so each injectMembers call asks the
   * provider again.
   */
  private final Provider<DataStoreHelper> userDataStoreProvider;

  public AuthInterceptor_MembersInjector(Provider<DataStoreHelper> userDataStoreProvider) {
    this.userDataStoreProvider = userDataStoreProvider;
  }

  public static MembersInjector<AuthInterceptor> create(Provider<DataStoreHelper> userDataStoreProvider) {
    return new AuthInterceptor_MembersInjector(userDataStoreProvider);
  }

  @Override
  public void injectMembers(AuthInterceptor instance) {
    injectUserDataStore(instance, userDataStoreProvider.get());
  }

  public static void injectUserDataStore(AuthInterceptor instance, DataStoreHelper userDataStore) {
    // This is a direct field write, so userDataStore must not be private in AuthInterceptor; a
    // null instance throws NullPointerException here.
    instance.userDataStore = userDataStore;
  }
}
