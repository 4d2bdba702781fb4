/*
 * Dagger members injector for SignUpActivity: it keeps a LoadingFlow provider and, in
 * injectMembers, takes one value from it and writes it to the activity's isLoading field through
 * the static injectIsLoading.
 */
package com.garnedor.bestbudget.view.activity.auth.signup;

import com.garnedor.bestbudget.utils.LoadingFlow;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<LoadingFlow> isLoadingProvider;

  public SignUpActivity_MembersInjector(Provider<LoadingFlow> isLoadingProvider) {
    this.isLoadingProvider = isLoadingProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<LoadingFlow> isLoadingProvider) {
    return new SignUpActivity_MembersInjector(isLoadingProvider);
  }

  /**
   * Sets the injected field isLoading, the shared loading state.
   */
  @Override
  public void injectMembers(SignUpActivity instance) {
    // get is called on every injection, so whether activities share one LoadingFlow depends on how
    // the provider is bound.
    injectIsLoading(instance, isLoadingProvider.get());
  }

  /**
   * Writes the field directly from a value already obtained, with no provider involved.
   */
  public static void injectIsLoading(SignUpActivity instance, LoadingFlow isLoading) {
    instance.isLoading = isLoading;
  }
}
