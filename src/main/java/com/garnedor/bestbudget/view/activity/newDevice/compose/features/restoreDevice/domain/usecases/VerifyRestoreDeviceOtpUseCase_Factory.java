/*
 * Supplies VerifyRestoreDeviceOtpUseCase instances in the same way as the OTP-request factory.
 * Both take the RestoreDeviceRepository interface, so the request and verify use cases reach the
 * repository through the same binding. get() resolves the provider and newInstance calls the
 * constructor; no instance is kept.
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
public final class VerifyRestoreDeviceOtpUseCase_Factory implements Factory<VerifyRestoreDeviceOtpUseCase> {
  private final Provider<RestoreDeviceRepository> restoreDeviceRepositoryProvider;

  public VerifyRestoreDeviceOtpUseCase_Factory(Provider<RestoreDeviceRepository> restoreDeviceRepositoryProvider) {
    this.restoreDeviceRepositoryProvider = restoreDeviceRepositoryProvider;
  }

  @Override
  public VerifyRestoreDeviceOtpUseCase get() {
    // The provider is read on every call, so each verify use case gets its repository at the
    // moment it is built.
    return newInstance(restoreDeviceRepositoryProvider.get());
  }

  public static VerifyRestoreDeviceOtpUseCase_Factory create(Provider<RestoreDeviceRepository> restoreDeviceRepositoryProvider) {
    return new VerifyRestoreDeviceOtpUseCase_Factory(restoreDeviceRepositoryProvider);
  }

  /**
   * Static constructor wrapper for a caller that already holds a repository.
   */
  public static VerifyRestoreDeviceOtpUseCase newInstance(RestoreDeviceRepository restoreDeviceRepository) {
    return new VerifyRestoreDeviceOtpUseCase(restoreDeviceRepository);
  }
}
