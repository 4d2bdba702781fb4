package com.garnedor.bestbudget.data.repository.profileRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ProfileRepoImpl; injectMembers works on an instance that already
 * exists.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepoImpl_MembersInjector implements MembersInjector<ProfileRepoImpl> {
  @Override
  public void injectMembers(ProfileRepoImpl instance) {
    throw new RuntimeException();
  }
}
