/*
 * Builds DeviceDetailsVM objects from three providers: one for ending a session, one for logout
 * and one for renaming the device. create wraps the providers once. Each get resolves all three
 * and passes them to newInstance, which calls the view model's constructor in a fixed order.
 * Nothing else is stored, so sharing depends on each provider's scope.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain.EndSessionUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;
import com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain.UpdateDeviceNameUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceDetailsVM_Factory implements Factory<DeviceDetailsVM> {
  /**
   * Held as a provider and resolved only inside get, so each new view model asks for the
   * dependency again.
   */
  private final Provider<EndSessionUseCase> endSessionUseCaseProvider;

  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  private final Provider<UpdateDeviceNameUseCase> updateDeviceNameUseCaseProvider;

  public DeviceDetailsVM_Factory(Provider<EndSessionUseCase> endSessionUseCaseProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider, Provider<UpdateDeviceNameUseCase> updateDeviceNameUseCaseProvider) {
    this.endSessionUseCaseProvider = endSessionUseCaseProvider;
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.updateDeviceNameUseCaseProvider = updateDeviceNameUseCaseProvider;
  }

  @Override
  public DeviceDetailsVM get() {
    // The argument order must match the DeviceDetailsVM constructor: session ending, logout, then
    // device rename. If any provider throws, no view model is built.
    return newInstance(endSessionUseCaseProvider.get(), logoutUserUseCaseProvider.get(), updateDeviceNameUseCaseProvider.get());
  }

  public static DeviceDetailsVM_Factory create(Provider<EndSessionUseCase> endSessionUseCaseProvider, Provider<LogoutUserUseCase> logoutUserUseCaseProvider, Provider<UpdateDeviceNameUseCase> updateDeviceNameUseCaseProvider) {
    return new DeviceDetailsVM_Factory(endSessionUseCaseProvider, logoutUserUseCaseProvider, updateDeviceNameUseCaseProvider);
  }

  public static DeviceDetailsVM newInstance(EndSessionUseCase endSessionUseCase, LogoutUserUseCase logoutUserUseCase, UpdateDeviceNameUseCase updateDeviceNameUseCase) {
    return new DeviceDetailsVM(endSessionUseCase, logoutUserUseCase, updateDeviceNameUseCase);
  }
}
