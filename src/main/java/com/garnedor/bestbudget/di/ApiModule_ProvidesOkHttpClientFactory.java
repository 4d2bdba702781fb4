/*
 * Supplies an OkHttpClient built by ApiModule.providesOkHttpClient from a DeviceIdInterceptor,
 * which is fetched from its provider on each get call. The private constructor forces creation
 * through create. The static providesOkHttpClient helper makes the same module call for callers
 * that already own an interceptor. This client takes only the device-id interceptor, unlike the
 * token variant, which also receives an AuthInterceptor.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.DeviceIdInterceptor;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<DeviceIdInterceptor> deviceIdInterceptorProvider;

  private ApiModule_ProvidesOkHttpClientFactory(ApiModule module, Provider<DeviceIdInterceptor> deviceIdInterceptorProvider) {
    this.module = module;
    this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is requested anew on each call, and the factory keeps no client between
    // calls.
    return providesOkHttpClient(module, deviceIdInterceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientFactory create(ApiModule module, Provider<DeviceIdInterceptor> deviceIdInterceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientFactory(module, deviceIdInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClient(ApiModule instance, DeviceIdInterceptor deviceIdInterceptor) {
    // Rejects a null client from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClient(deviceIdInterceptor));
  }
}
