package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies DeviceSetupNavigationUseCase. No scope or qualifier is
 * recorded for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupNavigationUseCase_Factory implements Factory<DeviceSetupNavigationUseCase> {
  @Override
  public final DeviceSetupNavigationUseCase get() {
    throw null;
  }
}
