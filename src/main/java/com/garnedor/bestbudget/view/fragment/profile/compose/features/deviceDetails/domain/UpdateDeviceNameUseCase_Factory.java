package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty ScopeMetadata marks this binding unscoped; Dagger requests an UpdateDeviceNameUseCase from
 * it on each injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateDeviceNameUseCase_Factory implements Factory<UpdateDeviceNameUseCase> {
  @Override
  public final UpdateDeviceNameUseCase get() {
    throw null;
  }
}
