package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for DeviceSetupRepoImpl. injectMembers sets nothing, so every instance is left
 * exactly as passed in.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupRepoImpl_MembersInjector implements MembersInjector<DeviceSetupRepoImpl> {
  @Override
  public void injectMembers(DeviceSetupRepoImpl instance) {
  }
}
