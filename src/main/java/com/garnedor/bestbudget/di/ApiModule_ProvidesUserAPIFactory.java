/*
 * Supplies a UserApi by passing a Retrofit.Builder and an OkHttpClient to
 * ApiModule.providesUserAPI, each taken from its provider on every get call. It has the same shape
 * as the auth and bank-sync factories: a private constructor reached through create, and a static
 * helper that calls the module directly and refuses a null result.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesUserAPIFactory implements Factory<UserApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private ApiModule_ProvidesUserAPIFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public UserApi get() {
    // Provider order matches the module method's parameters: builder first, then client.
    return providesUserAPI(module, builderProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvidesUserAPIFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesUserAPIFactory(module, builderProvider, clientProvider);
  }

  public static UserApi providesUserAPI(ApiModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // A null from the module fails here with a NullPointerException instead of reaching the class
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesUserAPI(builder, client));
  }
}
