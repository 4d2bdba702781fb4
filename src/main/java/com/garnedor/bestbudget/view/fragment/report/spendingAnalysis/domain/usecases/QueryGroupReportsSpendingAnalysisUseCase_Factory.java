/*
 * Dagger Factory that builds QueryGroupReportsSpendingAnalysisUseCase from a ReportsRepository.
 * create wraps a repository Provider in a new factory. Each get call asks that Provider for a
 * repository and passes it to newInstance, which is the single place the use case constructor is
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
public final class QueryGroupReportsSpendingAnalysisUseCase_Factory implements Factory<QueryGroupReportsSpendingAnalysisUseCase> {
  private final Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> repositoryProvider;

  public QueryGroupReportsSpendingAnalysisUseCase_Factory(Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public QueryGroupReportsSpendingAnalysisUseCase get() {
    // The Provider is queried on every call, so whether successive use cases share one repository
    // depends only on how that Provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static QueryGroupReportsSpendingAnalysisUseCase_Factory create(Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> repositoryProvider) {
    return new QueryGroupReportsSpendingAnalysisUseCase_Factory(repositoryProvider);
  }

  // Can also be called directly with an existing repository, which skips the Provider.
  public static QueryGroupReportsSpendingAnalysisUseCase newInstance(com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository repository) {
    return new QueryGroupReportsSpendingAnalysisUseCase(repository);
  }
}
