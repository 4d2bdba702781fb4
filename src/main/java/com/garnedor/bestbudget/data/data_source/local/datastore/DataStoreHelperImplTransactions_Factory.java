/*
 * Dagger factory that builds DataStoreHelperImplTransactions from a preferences DataStore
 * provider. The constructor and create only store the provider. Each get call asks the provider
 * for a store and hands it to newInstance, which can also be called directly with a store already
 * in hand.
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
public final class DataStoreHelperImplTransactions_Factory implements Factory<DataStoreHelperImplTransactions> {
  private final Provider<DataStore<Preferences>> storeProvider;

  public DataStoreHelperImplTransactions_Factory(Provider<DataStore<Preferences>> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public DataStoreHelperImplTransactions get() {
    // The provider is read on every get, so whether helpers share a store depends on how the
    // provider is scoped.
    return newInstance(storeProvider.get());
  }

  public static DataStoreHelperImplTransactions_Factory create(Provider<DataStore<Preferences>> storeProvider) {
    return new DataStoreHelperImplTransactions_Factory(storeProvider);
  }

  public static DataStoreHelperImplTransactions newInstance(DataStore<Preferences> store) {
    return new DataStoreHelperImplTransactions(store);
  }
}
