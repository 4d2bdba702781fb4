/*
 * Supplies GetRestoreDeviceOtpUseCase instances that depend on the RestoreDeviceRepository
 * interface rather than the concrete RestoreDeviceRepoImpl, so the use case receives whatever
 * binding the graph holds for that interface. get() reads the provider and forwards it to
 * newInstance, and nothing is cached between calls.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.repository.RestoreDeviceRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRestoreDeviceOtpUseCase_Factory implements Factory<GetRestoreDeviceOtpUseCase> {
  private final Provider<RestoreDeviceRepository> restoreDeviceRepositoryProvider;

  public GetRestoreDeviceOtpUseCase_Factory(Provider<RestoreDeviceRepository> restoreDeviceRepositoryProvider) {
    this.restoreDeviceRepositoryProvider = restoreDeviceRepositoryProvider;
  }

  @Override
  public GetRestoreDeviceOtpUseCase get() {
    return newInstance(restoreDeviceRepositoryProvider.get());
  }

  /**
   * Only stores the provider; no repository is requested until get() runs.
   */
  public static GetRestoreDeviceOtpUseCase_Factory create(Provider<RestoreDeviceRepository> restoreDeviceRepositoryProvider) {
    return new GetRestoreDeviceOtpUseCase_Factory(restoreDeviceRepositoryProvider);
  }

  public static GetRestoreDeviceOtpUseCase newInstance(RestoreDeviceRepository restoreDeviceRepository) {
    return new GetRestoreDeviceOtpUseCase(restoreDeviceRepository);
  }
}
