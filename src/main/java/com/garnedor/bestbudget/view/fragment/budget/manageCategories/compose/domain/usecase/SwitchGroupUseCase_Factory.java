package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SwitchGroupUseCase_Factory implements Factory<SwitchGroupUseCase> {
  @Override
  public final SwitchGroupUseCase get() {
    throw null;
  }
}
