package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies DeviceSetupRepoImpl. No scope or qualifier is recorded for
 * it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupRepoImpl_Factory implements Factory<DeviceSetupRepoImpl> {
  @Override
  public final DeviceSetupRepoImpl get() {
    throw null;
  }
}
