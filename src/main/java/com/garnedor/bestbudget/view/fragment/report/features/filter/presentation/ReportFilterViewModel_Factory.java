/*
 * Supplies ReportFilterViewModel to Dagger from two providers: an accounts use case from the
 * transactions filter feature and the report group-label use case. get takes one value from each,
 * in that order, and passes them to newInstance, which calls the view model constructor; create
 * only stores the providers.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation;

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
public final class ReportFilterViewModel_Factory implements Factory<ReportFilterViewModel> {
  private final Provider<com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase> accountsUseCaseProvider;

  private final Provider<com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases.GetGroupLabelUseCase> groupLabelUseCaseProvider;

  public ReportFilterViewModel_Factory(Provider<com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase> accountsUseCaseProvider, Provider<com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases.GetGroupLabelUseCase> groupLabelUseCaseProvider) {
    this.accountsUseCaseProvider = accountsUseCaseProvider;
    this.groupLabelUseCaseProvider = groupLabelUseCaseProvider;
  }

  @Override
  public final ReportFilterViewModel get() {
    // The accounts provider is called before the group-label provider; if it throws, the second is
    // not reached and no view model is built.
    return newInstance(accountsUseCaseProvider.get(), groupLabelUseCaseProvider.get());
  }

  public static ReportFilterViewModel_Factory create(Provider<com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase> accountsUseCaseProvider, Provider<com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases.GetGroupLabelUseCase> groupLabelUseCaseProvider) {
    return new ReportFilterViewModel_Factory(accountsUseCaseProvider, groupLabelUseCaseProvider);
  }

  public static ReportFilterViewModel newInstance(com.garnedor.bestbudget.view.fragment.transactions.transactionsDatum.compose.feature.filter.domain.usecases.GetAccountsUseCase accountsUseCase, com.garnedor.bestbudget.view.fragment.report.features.filter.domain.usecases.GetGroupLabelUseCase groupLabelUseCase) {
    return new ReportFilterViewModel(accountsUseCase, groupLabelUseCase);
  }
}
