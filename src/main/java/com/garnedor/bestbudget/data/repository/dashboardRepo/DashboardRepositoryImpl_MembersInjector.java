package com.garnedor.bestbudget.data.repository.dashboardRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A {@link MembersInjector} for {@link DashboardRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class DashboardRepositoryImpl_MembersInjector implements MembersInjector<DashboardRepositoryImpl> {
  @Override
  public void injectMembers(DashboardRepositoryImpl instance) {
  }
}
