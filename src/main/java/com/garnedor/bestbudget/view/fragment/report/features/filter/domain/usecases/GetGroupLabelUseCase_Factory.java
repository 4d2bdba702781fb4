package com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetGroupLabelUseCase_Factory implements Factory<GetGroupLabelUseCase> {
  @Override
  public final GetGroupLabelUseCase get() {
    throw null;
  }
}
