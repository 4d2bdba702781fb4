package com.garnedor.bestbudget.di.datastore;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Same type as the transactions store, so mixing up the factories injects the wrong store.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DataStoreModule_ProvideUserDataStoreFactory implements Factory<DataStore<Preferences>> {
  @Override
  public DataStore<Preferences> get() {
    throw null;
  }
}
