/*
 * Dagger factory that builds DataStoreUtil from a preferences DataStore provider. The provider
 * stays unread until get, which pulls one store and wraps it through newInstance. create builds
 * the factory, and newInstance builds the utility from a store the caller already has.
 */
package com.garnedor.bestbudget.data.data_source.local.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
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
public final class DataStoreUtil_Factory implements Factory<DataStoreUtil> {
  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public DataStoreUtil_Factory(Provider<DataStore<Preferences>> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DataStoreUtil get() {
    // A new DataStoreUtil is made on each call, and nothing is cached here.
    return newInstance(dataStoreProvider.get());
  }

  public static DataStoreUtil_Factory create(Provider<DataStore<Preferences>> dataStoreProvider) {
    return new DataStoreUtil_Factory(dataStoreProvider);
  }

  public static DataStoreUtil newInstance(DataStore<Preferences> dataStore) {
    return new DataStoreUtil(dataStore);
  }
}
