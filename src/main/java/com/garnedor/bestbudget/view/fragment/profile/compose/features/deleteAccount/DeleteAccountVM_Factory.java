/*
 * Builds DeleteAccountVM objects by taking one instance from each of four providers and passing
 * them to the view model's constructor. The graph calls create once to wrap the providers. It then
 * calls get each time a view model is needed, and get delegates to newInstance, the one place
 * where the constructor is called. Callers that already hold the use cases can call newInstance
 * directly. The factory keeps nothing but the four providers, so how far dependencies are shared
 * depends only on how those providers are scoped.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.GetOtpToDeleteAccountUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.VerifyOtpDeleteAccount;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases.VerifyUserDeletionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountVM_Factory implements Factory<DeleteAccountVM> {
  /**
   * Providers are stored instead of resolved objects, so each dependency is looked up when get
   * runs, not when the factory is built.
   */
  private final Provider<GetOtpToDeleteAccountUseCase> getOtpUseCaseProvider;

  private final Provider<VerifyOtpDeleteAccount> verifyOtpUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUseCaseProvider;

  private final Provider<VerifyUserDeletionUseCase> verifyUserDeletionUseCaseProvider;

  public DeleteAccountVM_Factory(Provider<GetOtpToDeleteAccountUseCase> getOtpUseCaseProvider, Provider<VerifyOtpDeleteAccount> verifyOtpUseCaseProvider, Provider<LogoutUserUseCase> logoutUseCaseProvider, Provider<VerifyUserDeletionUseCase> verifyUserDeletionUseCaseProvider) {
    this.getOtpUseCaseProvider = getOtpUseCaseProvider;
    this.verifyOtpUseCaseProvider = verifyOtpUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.verifyUserDeletionUseCaseProvider = verifyUserDeletionUseCaseProvider;
  }

  @Override
  public DeleteAccountVM get() {
    // The argument order must match the DeleteAccountVM constructor: OTP request, OTP check,
    // logout, then deletion check. A provider that throws here stops the view model from being
    // created.
    return newInstance(getOtpUseCaseProvider.get(), verifyOtpUseCaseProvider.get(), logoutUseCaseProvider.get(), verifyUserDeletionUseCaseProvider.get());
  }

  public static DeleteAccountVM_Factory create(Provider<GetOtpToDeleteAccountUseCase> getOtpUseCaseProvider, Provider<VerifyOtpDeleteAccount> verifyOtpUseCaseProvider, Provider<LogoutUserUseCase> logoutUseCaseProvider, Provider<VerifyUserDeletionUseCase> verifyUserDeletionUseCaseProvider) {
    return new DeleteAccountVM_Factory(getOtpUseCaseProvider, verifyOtpUseCaseProvider, logoutUseCaseProvider, verifyUserDeletionUseCaseProvider);
  }

  public static DeleteAccountVM newInstance(GetOtpToDeleteAccountUseCase getOtpUseCase, VerifyOtpDeleteAccount verifyOtpUseCase, LogoutUserUseCase logoutUseCase, VerifyUserDeletionUseCase verifyUserDeletionUseCase) {
    return new DeleteAccountVM(getOtpUseCase, verifyOtpUseCase, logoutUseCase, verifyUserDeletionUseCase);
  }
}
