package com.garnedor.bestbudget.data.repository.cliqueRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueRepositoryImpl_Factory implements Factory<CliqueRepositoryImpl> {
  @Override
  public CliqueRepositoryImpl get() {
    throw null;
  }
}
