package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills the injected fields of a RestoreDeviceRepoImpl.
 */
@QualifierMetadata
@DaggerGenerated
public final class RestoreDeviceRepoImpl_MembersInjector implements MembersInjector<RestoreDeviceRepoImpl> {
  @Override
  public void injectMembers(RestoreDeviceRepoImpl instance) {
    throw null;
  }
}
