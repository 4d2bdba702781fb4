package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory through which Dagger supplies RegisterDeviceUseCase. No scope or qualifier is recorded
 * for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceUseCase_Factory implements Factory<RegisterDeviceUseCase> {
  @Override
  public final RegisterDeviceUseCase get() {
    throw null;
  }
}
