package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory that Dagger's component calls to supply RestoreDeviceRepoImpl instances.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestoreDeviceRepoImpl_Factory implements Factory<RestoreDeviceRepoImpl> {
  @Override
  public RestoreDeviceRepoImpl get() {
    throw null;
  }
}
