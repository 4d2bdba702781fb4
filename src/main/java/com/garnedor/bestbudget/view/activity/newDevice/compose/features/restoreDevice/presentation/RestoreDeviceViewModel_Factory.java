package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply RestoreDeviceViewModel instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestoreDeviceViewModel_Factory implements Factory<RestoreDeviceViewModel> {
  @Override
  public RestoreDeviceViewModel get() {
    throw null;
  }
}
