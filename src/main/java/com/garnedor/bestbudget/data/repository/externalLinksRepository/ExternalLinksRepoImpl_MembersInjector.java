package com.garnedor.bestbudget.data.repository.externalLinksRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link ExternalLinksRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class ExternalLinksRepoImpl_MembersInjector implements MembersInjector<ExternalLinksRepoImpl> {
  @Override
  public void injectMembers(ExternalLinksRepoImpl instance) {
  }
}
