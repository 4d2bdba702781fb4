package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for UserApi from ApiModule; callers obtain the instance only through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesUserAPIFactory implements Factory<UserApi> {
  @Override
  public UserApi get() {
    throw null;
  }
}
