package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies RegisterDeviceLocallyUseCase. No scope or qualifier is
 * recorded for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceLocallyUseCase_Factory implements Factory<RegisterDeviceLocallyUseCase> {
  @Override
  public final RegisterDeviceLocallyUseCase get() {
    throw null;
  }
}
