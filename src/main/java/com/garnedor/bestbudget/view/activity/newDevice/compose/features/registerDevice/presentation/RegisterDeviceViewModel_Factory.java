/*
 * Dagger factory for RegisterDeviceViewModel, which needs a RegisterDeviceUseCase and a
 * RegisterDeviceLocallyUseCase. RegisterDeviceUseCase_Factory and
 * RegisterDeviceLocallyUseCase_Factory in this document build those two types.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceViewModel_Factory implements Factory<RegisterDeviceViewModel> {
  private final Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

  private final Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider;

  public RegisterDeviceViewModel_Factory(Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
    this.registerDeviceLocallyUseCaseProvider = registerDeviceLocallyUseCaseProvider;
  }

  @Override
  public RegisterDeviceViewModel get() {
    // RegisterDeviceUseCase is resolved first, then RegisterDeviceLocallyUseCase, and each call
    // yields a new view model.
    return newInstance(registerDeviceUseCaseProvider.get(), registerDeviceLocallyUseCaseProvider.get());
  }

  /**
   * create() only stores the providers; nothing is resolved until get() runs.
   */
  public static RegisterDeviceViewModel_Factory create(Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    return new RegisterDeviceViewModel_Factory(registerDeviceUseCaseProvider, registerDeviceLocallyUseCaseProvider);
  }

  /**
   * Static so that callers already holding both use cases can bypass the providers.
   */
  public static RegisterDeviceViewModel newInstance(RegisterDeviceUseCase registerDeviceUseCase, RegisterDeviceLocallyUseCase registerDeviceLocallyUseCase) {
    return new RegisterDeviceViewModel(registerDeviceUseCase, registerDeviceLocallyUseCase);
  }
}
