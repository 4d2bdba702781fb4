/*
 * Dagger factory for CliqueDeepLinkVM. It keeps providers for the two use cases and, on each get,
 * takes the login-check use case first and the verification use case second and passes them to
 * newInstance, which calls the constructor. create wraps the constructor; nothing is cached, so
 * every get returns a new view model.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain.VerifyCliqueUserUseCase;
import com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain.IsUserLoggedInUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueDeepLinkVM_Factory implements Factory<CliqueDeepLinkVM> {
  private final Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;
  private final Provider<VerifyCliqueUserUseCase> verifyCliqueUserUseCaseProvider;

  public CliqueDeepLinkVM_Factory(Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider, Provider<VerifyCliqueUserUseCase> verifyCliqueUserUseCaseProvider) {
    this.isUserLoggedInUseCaseProvider = isUserLoggedInUseCaseProvider;
    this.verifyCliqueUserUseCaseProvider = verifyCliqueUserUseCaseProvider;
  }

  @Override
  public CliqueDeepLinkVM get() {
    // Argument order must match the CliqueDeepLinkVM constructor: login check first, verification
    // second.
    return newInstance(isUserLoggedInUseCaseProvider.get(), verifyCliqueUserUseCaseProvider.get());
  }

  public static CliqueDeepLinkVM_Factory create(Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider, Provider<VerifyCliqueUserUseCase> verifyCliqueUserUseCaseProvider) {
    return new CliqueDeepLinkVM_Factory(isUserLoggedInUseCaseProvider, verifyCliqueUserUseCaseProvider);
  }

  /**
   * Builds the view model from use cases already in hand, without providers.
   */
  public static CliqueDeepLinkVM newInstance(IsUserLoggedInUseCase isUserLoggedInUseCase, VerifyCliqueUserUseCase verifyCliqueUserUseCase) {
    return new CliqueDeepLinkVM(isUserLoggedInUseCase, verifyCliqueUserUseCase);
  }
}
