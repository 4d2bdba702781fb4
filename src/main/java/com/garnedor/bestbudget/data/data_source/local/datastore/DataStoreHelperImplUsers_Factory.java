/*
 * Dagger factory that builds DataStoreHelperImplUsers around a preferences DataStore taken from a
 * dagger.internal.Provider. The constructor and create store the provider without reading it. get
 * fetches a store from it each time and passes it to newInstance, the same path a caller can take
 * directly with its own store.
 */
package com.garnedor.bestbudget.data.data_source.local.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DataStoreHelperImplUsers_Factory implements Factory<DataStoreHelperImplUsers> {
  private final Provider<DataStore<Preferences>> storeProvider;

  public DataStoreHelperImplUsers_Factory(Provider<DataStore<Preferences>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DataStoreHelperImplUsers get() {
    // No instance is cached here.
    return newInstance(storeProvider.get());
  }

  public static DataStoreHelperImplUsers_Factory create(Provider<DataStore<Preferences>> storeProvider) {
    return new DataStoreHelperImplUsers_Factory(storeProvider);
  }

  public static DataStoreHelperImplUsers newInstance(DataStore<Preferences> store) {
    return new DataStoreHelperImplUsers(store);
  }
}
