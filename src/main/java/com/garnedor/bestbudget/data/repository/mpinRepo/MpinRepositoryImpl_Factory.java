package com.garnedor.bestbudget.data.repository.mpinRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpinRepositoryImpl_Factory implements Factory<MpinRepositoryImpl> {
  @Override
  public MpinRepositoryImpl get() {
    throw null;
  }
}
