package com.garnedor.bestbudget.data.data_source.remote.api.interceptors;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * An injector for {@link AuthInterceptor}.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthInterceptor_MembersInjector implements MembersInjector<AuthInterceptor> {
  @Override
  public void injectMembers(AuthInterceptor instance) {
  }
}
