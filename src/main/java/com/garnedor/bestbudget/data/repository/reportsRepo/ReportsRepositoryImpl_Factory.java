package com.garnedor.bestbudget.data.repository.reportsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for ReportsRepositoryImpl; the graph calls get() each time it needs an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportsRepositoryImpl_Factory implements Factory<ReportsRepositoryImpl> {
  @Override
  public final ReportsRepositoryImpl get() {
    throw null;
  }
}
