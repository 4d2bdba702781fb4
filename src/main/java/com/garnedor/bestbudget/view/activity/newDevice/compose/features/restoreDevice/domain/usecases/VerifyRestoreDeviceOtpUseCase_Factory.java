package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply VerifyRestoreDeviceOtpUseCase instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyRestoreDeviceOtpUseCase_Factory implements Factory<VerifyRestoreDeviceOtpUseCase> {
  @Override
  public VerifyRestoreDeviceOtpUseCase get() {
    throw null;
  }
}
