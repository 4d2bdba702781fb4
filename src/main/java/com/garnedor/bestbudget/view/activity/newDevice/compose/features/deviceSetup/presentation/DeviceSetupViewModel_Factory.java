package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies DeviceSetupViewModel. No scope or qualifier is recorded
 * for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupViewModel_Factory implements Factory<DeviceSetupViewModel> {
  @Override
  public final DeviceSetupViewModel get() {
    throw null;
  }
}
