package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ManageDevicesVM; the empty metadata means it is unscoped and has no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDevicesVM_Factory implements Factory<ManageDevicesVM> {
  @Override
  public final ManageDevicesVM get() {
    throw new NullPointerException();
  }
}
