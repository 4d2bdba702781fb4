package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for QueryCategoryReportsSpendingAnalysisUseCase. The component calls get() each
 * time the graph needs this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QueryCategoryReportsSpendingAnalysisUseCase_Factory implements Factory<QueryCategoryReportsSpendingAnalysisUseCase> {
  @Override
  public QueryCategoryReportsSpendingAnalysisUseCase get() {
    throw null;
  }
}
