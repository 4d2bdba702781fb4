package com.garnedor.bestbudget.data.repository.authRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link AuthRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthRepoImpl_MembersInjector implements MembersInjector<AuthRepoImpl> {
  @Override
  public void injectMembers(AuthRepoImpl instance) {
  }
}
