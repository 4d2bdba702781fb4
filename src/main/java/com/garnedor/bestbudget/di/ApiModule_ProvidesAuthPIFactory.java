package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the AuthApi binding from ApiModule; injection points receive whatever get()
 * returns.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesAuthPIFactory implements Factory<AuthApi> {
  @Override
  public AuthApi get() {
    throw null;
  }
}
