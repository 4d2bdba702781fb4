/*
 * Supplies the DataStore of Preferences returned by DataStoreModule.INSTANCE.provideUserDataStore,
 * given an Android Context from its provider. It has the same type as the transactions DataStore
 * binding, so only the module method called tells the two apart.
 */
package com.garnedor.bestbudget.di.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import android.content.Context;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataStoreModule_ProvideUserDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private DataStoreModule_ProvideUserDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // No DataStore is held here, and every call goes through the module.
    return provideUserDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideUserDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideUserDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideUserDataStore(Context context) {
    // A null DataStore is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideUserDataStore(context));
  }
}
