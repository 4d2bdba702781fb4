package com.garnedor.bestbudget.data.repository.authRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthRepoImpl_Factory implements Factory<AuthRepoImpl> {
  @Override
  public AuthRepoImpl get() {
    throw null;
  }
}
