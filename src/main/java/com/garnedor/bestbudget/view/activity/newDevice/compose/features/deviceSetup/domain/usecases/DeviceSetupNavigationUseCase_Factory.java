/*
 * Dagger factory for DeviceSetupNavigationUseCase, which is built from a DeviceSetupRepository and
 * a RegisterDeviceLocallyUseCase. create() stores the two providers, get() resolves them, and
 * newInstance() calls the constructor. RegisterDeviceLocallyUseCase_Factory in this document
 * builds the second dependency's type.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.DeviceSetupRepository;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase.RegisterDeviceLocallyUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupNavigationUseCase_Factory implements Factory<DeviceSetupNavigationUseCase> {
  /**
   * Typed as the DeviceSetupRepository interface, so get() receives whatever binding the component
   * supplies for that type.
   */
  private final Provider<DeviceSetupRepository> deviceSetupRepositoryProvider;

  private final Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider;

  public DeviceSetupNavigationUseCase_Factory(Provider<DeviceSetupRepository> deviceSetupRepositoryProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    this.deviceSetupRepositoryProvider = deviceSetupRepositoryProvider;
    this.registerDeviceLocallyUseCaseProvider = registerDeviceLocallyUseCaseProvider;
  }

  @Override
  public DeviceSetupNavigationUseCase get() {
    // The repository is resolved before the local-registration use case, and both are fetched
    // again on every call, which yields a new use case each time.
    return newInstance(deviceSetupRepositoryProvider.get(), registerDeviceLocallyUseCaseProvider.get());
  }

  public static DeviceSetupNavigationUseCase_Factory create(Provider<DeviceSetupRepository> deviceSetupRepositoryProvider, Provider<RegisterDeviceLocallyUseCase> registerDeviceLocallyUseCaseProvider) {
    return new DeviceSetupNavigationUseCase_Factory(deviceSetupRepositoryProvider, registerDeviceLocallyUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold both dependencies and need no providers.
   */
  public static DeviceSetupNavigationUseCase newInstance(DeviceSetupRepository deviceSetupRepository, RegisterDeviceLocallyUseCase registerDeviceLocallyUseCase) {
    return new DeviceSetupNavigationUseCase(deviceSetupRepository, registerDeviceLocallyUseCase);
  }
}
