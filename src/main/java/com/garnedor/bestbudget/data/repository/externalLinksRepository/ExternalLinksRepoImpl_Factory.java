package com.garnedor.bestbudget.data.repository.externalLinksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalLinksRepoImpl_Factory implements Factory<ExternalLinksRepoImpl> {
  @Override
  public ExternalLinksRepoImpl get() {
    throw null;
  }
}
