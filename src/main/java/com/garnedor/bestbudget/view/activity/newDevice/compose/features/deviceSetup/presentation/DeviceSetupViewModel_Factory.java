/*
 * Dagger factory for DeviceSetupViewModel that pairs a LogoutUserUseCase with a
 * DeviceSetupNavigationUseCase. DeviceSetupNavigationUseCase_Factory in this document builds the
 * second type.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.usecases.DeviceSetupNavigationUseCase;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.LogoutUserUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupViewModel_Factory implements Factory<DeviceSetupViewModel> {
  private final Provider<LogoutUserUseCase> logoutUserUseCaseProvider;

  /**
   * Resolved only inside get(), so the navigation use case is not requested until a view model is.
   */
  private final Provider<DeviceSetupNavigationUseCase> navigationUseCaseProvider;

  public DeviceSetupViewModel_Factory(Provider<LogoutUserUseCase> logoutUserUseCaseProvider, Provider<DeviceSetupNavigationUseCase> navigationUseCaseProvider) {
    this.logoutUserUseCaseProvider = logoutUserUseCaseProvider;
    this.navigationUseCaseProvider = navigationUseCaseProvider;
  }

  @Override
  public DeviceSetupViewModel get() {
    // The logout use case is fetched first and the navigation use case second. Each call returns a
    // new view model, since nothing here caches one.
    return newInstance(logoutUserUseCaseProvider.get(), navigationUseCaseProvider.get());
  }

  public static DeviceSetupViewModel_Factory create(Provider<LogoutUserUseCase> logoutUserUseCaseProvider, Provider<DeviceSetupNavigationUseCase> navigationUseCaseProvider) {
    return new DeviceSetupViewModel_Factory(logoutUserUseCaseProvider, navigationUseCaseProvider);
  }

  /**
   * Static so that callers already holding both use cases can skip the providers.
   */
  public static DeviceSetupViewModel newInstance(LogoutUserUseCase logoutUserUseCase, DeviceSetupNavigationUseCase navigationUseCase) {
    return new DeviceSetupViewModel(logoutUserUseCase, navigationUseCase);
  }
}
