/*
 * Dagger factory for ManageDevicesVM with one dependency, the active-sessions use case. get()
 * resolves the provider on each call and passes the result to newInstance.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases.GetActiveSessionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDevicesVM_Factory implements Factory<ManageDevicesVM> {
  private final Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider;

  public ManageDevicesVM_Factory(Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider) {
    this.activeSessionsUseCaseProvider = activeSessionsUseCaseProvider;
  }

  @Override
  public ManageDevicesVM get() {
    // The provider is queried on each call, so any reuse of the use case depends on the provider's
    // binding, not on this factory.
    return newInstance(activeSessionsUseCaseProvider.get());
  }

  /**
   * Static helper that wraps the given provider in a new factory.
   */
  public static ManageDevicesVM_Factory create(Provider<GetActiveSessionsUseCase> activeSessionsUseCaseProvider) {
    return new ManageDevicesVM_Factory(activeSessionsUseCaseProvider);
  }

  /**
   * Builds the ViewModel straight from an already-resolved use case, without a provider.
   */
  public static ManageDevicesVM newInstance(GetActiveSessionsUseCase activeSessionsUseCase) {
    return new ManageDevicesVM(activeSessionsUseCase);
  }
}
