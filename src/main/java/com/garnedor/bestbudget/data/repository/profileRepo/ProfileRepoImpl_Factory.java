package com.garnedor.bestbudget.data.repository.profileRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ProfileRepoImpl; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepoImpl_Factory implements Factory<ProfileRepoImpl> {
  @Override
  public final ProfileRepoImpl get() {
    throw null;
  }
}
