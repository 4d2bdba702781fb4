package com.garnedor.bestbudget.data.repository.reportsRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ReportsRepositoryImpl; injectMembers works on an instance that
 * already exists.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReportsRepositoryImpl_MembersInjector implements MembersInjector<ReportsRepositoryImpl> {
  @Override
  public void injectMembers(ReportsRepositoryImpl instance) {
    throw new RuntimeException();
  }
}
