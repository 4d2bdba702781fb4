package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.PlaidApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PlaidApiService from ApiModule; each dependent asks get() for its instance.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesBankSyncAPIFactory implements Factory<PlaidApiService> {
  @Override
  public PlaidApiService get() {
    throw null;
  }
}
