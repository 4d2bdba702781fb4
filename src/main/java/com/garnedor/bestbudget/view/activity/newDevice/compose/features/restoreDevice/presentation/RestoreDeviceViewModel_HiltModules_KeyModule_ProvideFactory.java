/*
 * Supplies a constant Boolean tied to RestoreDeviceViewModel's key module. get() returns
 * Boolean.TRUE on every call and needs no dependencies, so the factory holds no providers.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestoreDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
