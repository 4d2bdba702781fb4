package com.garnedor.bestbudget.fcm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for FcmRepositoryImpl; dependents receive the instance through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FcmRepositoryImpl_Factory implements Factory<FcmRepositoryImpl> {
  @Override
  public FcmRepositoryImpl get() {
    throw null;
  }
}
