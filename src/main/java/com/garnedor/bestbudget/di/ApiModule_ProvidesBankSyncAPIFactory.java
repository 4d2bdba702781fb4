/*
 * Builds the PlaidApiService binding. Each get call pulls a Retrofit.Builder and an OkHttpClient
 * from their providers and passes them, with the held ApiModule, to providesBankSyncAPI. The
 * constructor is private, so the factory can only be made through the static create method. The
 * static helper of the same name makes the module call directly and rejects a null result.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.PlaidApiService;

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
public final class ApiModule_ProvidesBankSyncAPIFactory implements Factory<PlaidApiService> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  private ApiModule_ProvidesBankSyncAPIFactory(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PlaidApiService get() {
    // The two providers are called in the order of the module method's parameters, and the module
    // method runs again on every call, because nothing here caches the service.
    return providesBankSyncAPI(module, builderProvider.get(), clientProvider.get());
  }

  public static ApiModule_ProvidesBankSyncAPIFactory create(ApiModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvidesBankSyncAPIFactory(module, builderProvider, clientProvider);
  }

  public static PlaidApiService providesBankSyncAPI(ApiModule instance, Retrofit.Builder builder, OkHttpClient client) {
    // A null from the module raises a NullPointerException here rather than later at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(instance.providesBankSyncAPI(builder, client));
  }
}
