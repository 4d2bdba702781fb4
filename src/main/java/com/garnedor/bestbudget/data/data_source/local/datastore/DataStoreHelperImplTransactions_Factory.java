package com.garnedor.bestbudget.data.data_source.local.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
  @Override
  public DataStoreHelperImplTransactions get() {
    throw null;
  }
}
