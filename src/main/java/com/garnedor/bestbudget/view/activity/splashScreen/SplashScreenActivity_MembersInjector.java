/*
 * Sets the isLoading field of a SplashScreenActivity. injectMembers reads a LoadingFlow from the
 * stored provider and hands it to injectIsLoading, which assigns the field directly. The provider
 * is read again on each call.
 */
package com.garnedor.bestbudget.view.activity.splashScreen;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.utils.LoadingFlow;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<LoadingFlow> isLoadingProvider;

  public SplashScreenActivity_MembersInjector(Provider<LoadingFlow> isLoadingProvider) {
    this.isLoadingProvider = isLoadingProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(Provider<LoadingFlow> isLoadingProvider) {
    return new SplashScreenActivity_MembersInjector(isLoadingProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectIsLoading(instance, isLoadingProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so isLoading must stay non-private.
   * Being static, it also accepts a LoadingFlow obtained without a provider.
   */
  public static void injectIsLoading(SplashScreenActivity instance, LoadingFlow isLoading) {
    instance.isLoading = isLoading;
  }
}
