/*
 * Supplies a second OkHttpClient, produced by ApiModule.providesOkHttpClientToken from a
 * DeviceIdInterceptor and an AuthInterceptor. Each get call pulls one of each from its provider,
 * device-id first. It hands them, with the stored module, to the static helper, which calls the
 * module and rejects a null. The two OkHttpClient factories differ only in whether an
 * AuthInterceptor is passed to the module.
 */
package com.garnedor.bestbudget.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.AuthInterceptor;
import com.garnedor.bestbudget.data.data_source.remote.api.interceptors.DeviceIdInterceptor;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvidesOkHttpClientTokenFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  private final Provider<DeviceIdInterceptor> deviceIdInterceptorProvider;

  /**
   * Provider for the interceptor that only this client variant receives.
   */
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private ApiModule_ProvidesOkHttpClientTokenFactory(ApiModule module, Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.deviceIdInterceptorProvider = deviceIdInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The device-id interceptor is fetched before the auth interceptor, matching the module
    // method's parameter order.
    return providesOkHttpClientToken(module, deviceIdInterceptorProvider.get(), authInterceptorProvider.get());
  }

  public static ApiModule_ProvidesOkHttpClientTokenFactory create(ApiModule module, Provider<DeviceIdInterceptor> deviceIdInterceptorProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    return new ApiModule_ProvidesOkHttpClientTokenFactory(module, deviceIdInterceptorProvider, authInterceptorProvider);
  }

  public static OkHttpClient providesOkHttpClientToken(ApiModule instance, DeviceIdInterceptor deviceIdInterceptor, AuthInterceptor authInterceptor) {
    // Throws a NullPointerException if the module returns a null client.
    return Preconditions.checkNotNullFromProvides(instance.providesOkHttpClientToken(deviceIdInterceptor, authInterceptor));
  }
}
