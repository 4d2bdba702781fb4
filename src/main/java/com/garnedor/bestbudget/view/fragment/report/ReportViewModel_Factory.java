/*
 * Supplies ReportViewModel to Dagger from four providers: a ReportsRepository, two
 * spending-analysis query use cases (group and category), and a category filter use case. get
 * pulls one value from each provider and hands the four to newInstance, which calls the view model
 * constructor in the same order. create only stores providers, so nothing is resolved until get is
 * called.
 */
package com.garnedor.bestbudget.view.fragment.report;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  /**
   * Each field is read only inside get, never in the constructor, so dependencies are resolved
   * lazily per get call.
   */
  private final Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> reportsRepositoryProvider;

  private final Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryGroupReportsSpendingAnalysisUseCase> groupSpendingUseCaseProvider;

  private final Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryCategoryReportsSpendingAnalysisUseCase> categorySpendingUseCaseProvider;

  private final Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.FilterSpendingCategoryUseCase> filterCategoryUseCaseProvider;

  public ReportViewModel_Factory(Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> reportsRepositoryProvider, Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryGroupReportsSpendingAnalysisUseCase> groupSpendingUseCaseProvider, Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryCategoryReportsSpendingAnalysisUseCase> categorySpendingUseCaseProvider, Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.FilterSpendingCategoryUseCase> filterCategoryUseCaseProvider) {
    this.reportsRepositoryProvider = reportsRepositoryProvider;
    this.groupSpendingUseCaseProvider = groupSpendingUseCaseProvider;
    this.categorySpendingUseCaseProvider = categorySpendingUseCaseProvider;
    this.filterCategoryUseCaseProvider = filterCategoryUseCaseProvider;
  }

  @Override
  public ReportViewModel get() {
    // Providers are called left to right; if one throws, the later ones are not called and no view
    // model is built.
    return newInstance(reportsRepositoryProvider.get(), groupSpendingUseCaseProvider.get(), categorySpendingUseCaseProvider.get(), filterCategoryUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling
   * them.
   */
  public static ReportViewModel_Factory create(Provider<com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository> reportsRepositoryProvider, Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryGroupReportsSpendingAnalysisUseCase> groupSpendingUseCaseProvider, Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryCategoryReportsSpendingAnalysisUseCase> categorySpendingUseCaseProvider, Provider<com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.FilterSpendingCategoryUseCase> filterCategoryUseCaseProvider) {
    return new ReportViewModel_Factory(reportsRepositoryProvider, groupSpendingUseCaseProvider, categorySpendingUseCaseProvider, filterCategoryUseCaseProvider);
  }

  /**
   * Builds the view model from values already in hand, bypassing the providers; the argument order
   * must match the ReportViewModel constructor.
   */
  public static ReportViewModel newInstance(com.garnedor.bestbudget.data.repository.reportsRepo.ReportsRepository reportsRepository, com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryGroupReportsSpendingAnalysisUseCase groupSpendingUseCase, com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.QueryCategoryReportsSpendingAnalysisUseCase categorySpendingUseCase, com.garnedor.bestbudget.view.fragment.report.spendingAnalysis.domain.usecases.FilterSpendingCategoryUseCase filterCategoryUseCase) {
    return new ReportViewModel(reportsRepository, groupSpendingUseCase, categorySpendingUseCase, filterCategoryUseCase);
  }
}
