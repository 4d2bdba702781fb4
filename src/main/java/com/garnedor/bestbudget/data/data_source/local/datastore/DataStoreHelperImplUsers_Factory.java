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
public final class DataStoreHelperImplUsers_Factory implements Factory<DataStoreHelperImplUsers> {
  @Override
  public DataStoreHelperImplUsers get() {
    throw null;
  }
}
