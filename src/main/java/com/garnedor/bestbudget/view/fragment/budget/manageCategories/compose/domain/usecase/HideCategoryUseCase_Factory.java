package com.garnedor.bestbudget.view.fragment.budget.manageCategories.compose.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HideCategoryUseCase_Factory implements Factory<HideCategoryUseCase> {
  @Override
  public final HideCategoryUseCase get() {
    throw null;
  }
}
