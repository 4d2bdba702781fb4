/*
 * Factory whose get() returns Boolean.TRUE on every call, with no providers or state; its nested
 * InstanceHolder is empty.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
