package com.garnedor.bestbudget.view.fragment.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  @Override
  public final ReportViewModel get() {
    throw null;
  }
}
