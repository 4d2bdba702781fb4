package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.utils.security.mpin.MPINManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for the MPINManager binding declared in MPinModule, reached through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MPinModule_BindsMPinModuleFactory implements Factory<MPINManager> {
  @Override
  public MPINManager get() {
    throw null;
  }
}
