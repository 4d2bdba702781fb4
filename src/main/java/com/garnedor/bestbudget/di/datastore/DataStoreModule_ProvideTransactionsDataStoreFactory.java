package com.garnedor.bestbudget.di.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both DataStore factories yield DataStore<Preferences>; the factory chosen decides which store is
 * injected.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataStoreModule_ProvideTransactionsDataStoreFactory implements Factory<DataStore<Preferences>> {
  @Override
  public DataStore<Preferences> get() {
    throw null;
  }
}
