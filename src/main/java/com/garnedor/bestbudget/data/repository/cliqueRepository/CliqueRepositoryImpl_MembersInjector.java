package com.garnedor.bestbudget.data.repository.cliqueRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link CliqueRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class CliqueRepositoryImpl_MembersInjector implements MembersInjector<CliqueRepositoryImpl> {
  @Override
  public void injectMembers(CliqueRepositoryImpl instance) {
  }
}
