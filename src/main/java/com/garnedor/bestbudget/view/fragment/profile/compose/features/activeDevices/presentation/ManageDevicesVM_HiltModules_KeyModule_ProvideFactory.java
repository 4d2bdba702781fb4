/*
 * Dependency-free Dagger factory whose get() returns Boolean.TRUE on every call, so each request
 * for the value yields the same constant.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.activeDevices.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDevicesVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
