/*
 * Constructs RestoreDeviceViewModel from four use cases: active-session lookup, OTP request, OTP
 * verification, and local device registration. The local registration use case comes from the
 * registerDevice feature's package. The factory holds one provider per use case. get() resolves
 * all four, and newInstance passes them positionally to the view model constructor. The parameter
 * order in the constructor, create and newInstance must stay aligned with the view model's
 * parameter list. All four types differ, so a swapped pair fails to compile rather than silently
 * mixing up dependencies.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetActiveSessionsUseCase;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetRestoreDeviceOtpUseCase;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.VerifyRestoreDeviceOtpUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestoreDeviceViewModel_Factory implements Factory<RestoreDeviceViewModel> {
  /**
   * The fields hold providers rather than ready objects, so no use case is built until get() runs.
   */
  private final Provider<GetActiveSessionsUseCase> getActiveSessionsUseCaseProvider;

  private final Provider<GetRestoreDeviceOtpUseCase> getRestoreDeviceOtpUseCaseProvider;

  private final Provider<VerifyRestoreDeviceOtpUseCase> verifyRestoreDeviceOtpUseCaseProvider;

  private final Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider;

  public RestoreDeviceViewModel_Factory(Provider<GetActiveSessionsUseCase> getActiveSessionsUseCaseProvider, Provider<GetRestoreDeviceOtpUseCase> getRestoreDeviceOtpUseCaseProvider, Provider<VerifyRestoreDeviceOtpUseCase> verifyRestoreDeviceOtpUseCaseProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    this.getActiveSessionsUseCaseProvider = getActiveSessionsUseCaseProvider;
    this.getRestoreDeviceOtpUseCaseProvider = getRestoreDeviceOtpUseCaseProvider;
    this.verifyRestoreDeviceOtpUseCaseProvider = verifyRestoreDeviceOtpUseCaseProvider;
    this.registerDeviceLocallyUseCaseProvider = registerDeviceLocallyUseCaseProvider;
  }

  @Override
  public RestoreDeviceViewModel get() {
    // Arguments are evaluated left to right: sessions, OTP request, OTP verification, then
    // registration. If one provider throws, the ones after it are never asked and no view model is
    // built.
    return newInstance(getActiveSessionsUseCaseProvider.get(), getRestoreDeviceOtpUseCaseProvider.get(), verifyRestoreDeviceOtpUseCaseProvider.get(), registerDeviceLocallyUseCaseProvider.get());
  }

  /**
   * Only stores the four providers; it performs no lookups.
   */
  public static RestoreDeviceViewModel_Factory create(Provider<GetActiveSessionsUseCase> getActiveSessionsUseCaseProvider, Provider<GetRestoreDeviceOtpUseCase> getRestoreDeviceOtpUseCaseProvider, Provider<VerifyRestoreDeviceOtpUseCase> verifyRestoreDeviceOtpUseCaseProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    return new RestoreDeviceViewModel_Factory(getActiveSessionsUseCaseProvider, getRestoreDeviceOtpUseCaseProvider, verifyRestoreDeviceOtpUseCaseProvider, registerDeviceLocallyUseCaseProvider);
  }

  /**
   * Static path that builds the view model directly from concrete use cases, bypassing the
   * providers.
   */
  public static RestoreDeviceViewModel newInstance(GetActiveSessionsUseCase getActiveSessionsUseCase, GetRestoreDeviceOtpUseCase getRestoreDeviceOtpUseCase, VerifyRestoreDeviceOtpUseCase verifyRestoreDeviceOtpUseCase, RegisterDeviceLocallyUseCase registerDeviceLocallyUseCase) {
    return new RestoreDeviceViewModel(getActiveSessionsUseCase, getRestoreDeviceOtpUseCase, verifyRestoreDeviceOtpUseCase, registerDeviceLocallyUseCase);
  }
}
