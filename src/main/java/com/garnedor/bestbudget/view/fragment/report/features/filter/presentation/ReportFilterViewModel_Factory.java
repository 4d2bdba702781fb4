package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportFilterViewModel_Factory implements Factory<ReportFilterViewModel> {
  @Override
  public final ReportFilterViewModel get() {
    throw null;
  }
}
