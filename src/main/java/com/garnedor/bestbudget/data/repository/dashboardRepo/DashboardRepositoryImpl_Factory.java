package com.garnedor.bestbudget.data.repository.dashboardRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardRepositoryImpl_Factory implements Factory<DashboardRepositoryImpl> {
  @Override
  public DashboardRepositoryImpl get() {
    throw null;
  }
}
