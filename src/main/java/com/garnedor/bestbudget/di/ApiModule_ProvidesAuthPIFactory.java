/*
 * Supplies an AuthApi object by calling ApiModule's providesAuthPI method with a Retrofit.Builder
 * and an OkHttpClient. Both are taken from their providers each time get is called. The static
 * create method is the only way to build the factory. The static providesAuthPI helper lets
 * callers that already hold all three inputs skip the providers, and a null result is rejected at
 * once.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.AuthApi;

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
public final class ApiModule_ProvidesAuthPIFactory implements Factory<AuthApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private ApiModule_ProvidesAuthPIFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApi get() {
    // Both providers are asked on every call, so whether the builder and client are shared or
    // fresh depends on those providers, not on this factory.
    return providesAuthPI(module, builderProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvidesAuthPIFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesAuthPIFactory(module, builderProvider, clientProvider);
  }

  public static AuthApi providesAuthPI(ApiModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null AuthApi.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthPI(builder, client));
  }
}
