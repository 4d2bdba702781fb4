package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply GetRestoreDeviceOtpUseCase instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRestoreDeviceOtpUseCase_Factory implements Factory<GetRestoreDeviceOtpUseCase> {
  @Override
  public GetRestoreDeviceOtpUseCase get() {
    throw null;
  }
}
