package com.garnedor.bestbudget.view.fragment.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  @Override
  public DashboardViewModel get() {
    throw new NullPointerException();
  }
}
