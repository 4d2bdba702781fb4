/*
 * injectMembers takes one LoadingFlow from the provider per call and assigns it through the static
 * injectIsLoading, which a caller can also use to set the field directly.
 */
package com.garnedor.bestbudget.view.activity.auth.login;

import com.garnedor.bestbudget.utils.LoadingFlow;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets LoginActivity's injected field isLoading, the shared loading state.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoadingFlow> isLoadingProvider;

  public LoginActivity_MembersInjector(Provider<LoadingFlow> isLoadingProvider) {
    this.isLoadingProvider = isLoadingProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoadingFlow> isLoadingProvider) {
    return new LoginActivity_MembersInjector(isLoadingProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectIsLoading(instance, isLoadingProvider.get());
  }

  public static void injectIsLoading(LoginActivity instance, LoadingFlow isLoading) {
    // Direct field write, so isLoading must be visible within this package and stays unset until
    // injection runs.
    instance.isLoading = isLoading;
  }
}
