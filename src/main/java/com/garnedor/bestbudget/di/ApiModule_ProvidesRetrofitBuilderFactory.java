/*
 * Supplies a Retrofit.Builder by calling ApiModule.providesRetrofitBuilder, which takes no inputs,
 * so the factory holds only the module instance. The API-service factories take this builder
 * together with an OkHttpClient.
 */
package com.garnedor.bestbudget.di;

import dagger.internal.Preconditions;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  private ApiModule_ProvidesRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    // Every call goes back to the module, so the builder is not cached here.
    return providesRetrofitBuilder(module);
  }

  public static ApiModule_ProvidesRetrofitBuilderFactory create(ApiModule module) {
    return new ApiModule_ProvidesRetrofitBuilderFactory(module);
  }

  public static Retrofit.Builder providesRetrofitBuilder(ApiModule instance) {
    // A null builder is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitBuilder());
  }
}
