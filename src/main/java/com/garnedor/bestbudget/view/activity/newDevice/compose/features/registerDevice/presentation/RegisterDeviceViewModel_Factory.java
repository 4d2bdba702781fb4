package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies RegisterDeviceViewModel. No scope or qualifier is recorded
 * for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceViewModel_Factory implements Factory<RegisterDeviceViewModel> {
  @Override
  public final RegisterDeviceViewModel get() {
    throw null;
  }
}
