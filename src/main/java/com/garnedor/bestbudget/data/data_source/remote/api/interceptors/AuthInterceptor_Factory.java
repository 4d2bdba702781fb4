/*
 * Dagger factory for AuthInterceptor. get() delegates to newInstance(), which calls the
 * no-argument constructor, so each call yields a new interceptor. Its userDataStore field is not
 * set here but by AuthInterceptor_MembersInjector.
 */
package com.garnedor.bestbudget.data.data_source.remote.api.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  @Override
  public AuthInterceptor get() {
    return newInstance();
  }

  public static AuthInterceptor_Factory create() {
    return new AuthInterceptor_Factory();
  }

  public static AuthInterceptor newInstance() {
    return new AuthInterceptor();
  }
}
