/*
 * Dagger Factory that builds QueryCategoryReportsSpendingAnalysisUseCase from a ReportsRepository.
 * create wraps a repository Provider in a new factory. Each get call asks that Provider for a
 * repository and hands it to newInstance, which is the single place the use case constructor is
 * called.
 */
package com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases;

import javax.inject.Provider;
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
    "KotlinInternalInJava"
})
public final class QueryCategoryReportsSpendingAnalysisUseCase_Factory implements Factory<QueryCategoryReportsSpendingAnalysisUseCase> {
  private final Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> repositoryProvider;

  public QueryCategoryReportsSpendingAnalysisUseCase_Factory(Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryCategoryReportsSpendingAnalysisUseCase get() {
    // The Provider is queried on every call, so whether successive use cases share one repository
    // depends only on how that Provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static QueryCategoryReportsSpendingAnalysisUseCase_Factory create(Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> repositoryProvider) {
    return new QueryCategoryReportsSpendingAnalysisUseCase_Factory(repositoryProvider);
  }

  // Can also be called directly when a repository is already at hand, which skips the Provider
  // entirely.
  public static QueryCategoryReportsSpendingAnalysisUseCase newInstance(com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository repository) {
    return new QueryCategoryReportsSpendingAnalysisUseCase(repository);
  }
}
