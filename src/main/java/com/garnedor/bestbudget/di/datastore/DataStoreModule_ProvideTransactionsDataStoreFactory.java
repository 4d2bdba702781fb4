/*
 * Supplies the DataStore of Preferences returned by
 * DataStoreModule.INSTANCE.provideTransactionsDataStore, given an Android Context from its
 * provider. The user-data factory yields the same type, DataStore<Preferences>, so the two
 * bindings differ only in which module method they call.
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
public final class DataStoreModule_ProvideTransactionsDataStoreFactory implements Factory<DataStore<Preferences>> {
  private final Provider<Context> contextProvider;

  private DataStoreModule_ProvideTransactionsDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStore<Preferences> get() {
    // The context is fetched from its provider on each call, and the factory caches nothing.
    return provideTransactionsDataStore(contextProvider.get());
  }

  public static DataStoreModule_ProvideTransactionsDataStoreFactory create(Provider<Context> contextProvider) {
    return new DataStoreModule_ProvideTransactionsDataStoreFactory(contextProvider);
  }

  public static DataStore<Preferences> provideTransactionsDataStore(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(DataStoreModule.INSTANCE.provideTransactionsDataStore(context));
  }
}
