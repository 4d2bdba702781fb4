/*
 * Dagger Factory for FilterSpendingCategoryUseCase. The use case has no constructor dependencies,
 * so get builds a fresh instance on every call and has no Provider to resolve first.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FilterSpendingCategoryUseCase_Factory implements Factory<FilterSpendingCategoryUseCase> {
  @Override
  public FilterSpendingCategoryUseCase get() {
    return new FilterSpendingCategoryUseCase();
  }

  public static final class InstanceHolder {
  }
}
