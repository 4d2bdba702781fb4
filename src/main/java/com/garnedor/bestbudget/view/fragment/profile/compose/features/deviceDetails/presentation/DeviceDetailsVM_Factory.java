package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks the binding unscoped, so Dagger asks this factory on every injection
 * of DeviceDetailsVM.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceDetailsVM_Factory implements Factory<DeviceDetailsVM> {
  @Override
  public final DeviceDetailsVM get() {
    throw null;
  }
}
