/*
 * Builds MortgageSummaryVM for Dagger by taking one AccountsRepository from the held provider on
 * each get() call and handing it to the constructor. create wraps a provider in a new factory, and
 * newInstance builds the ViewModel straight from a repository.
 */
package com.garnedor.bestbudget.view.fragment.report.mortgageReport;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MortgageSummaryVM_Factory implements Factory<MortgageSummaryVM> {
  private final Provider<com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository> accountsRepositoryProvider;

  public MortgageSummaryVM_Factory(Provider<com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository> accountsRepositoryProvider) {
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public MortgageSummaryVM get() {
    // The provider is asked again on every call, so whether two ViewModels share one repository
    // depends on how that provider is scoped.
    return newInstance(accountsRepositoryProvider.get());
  }

  public static MortgageSummaryVM_Factory create(Provider<com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository> accountsRepositoryProvider) {
    return new MortgageSummaryVM_Factory(accountsRepositoryProvider);
  }

  public static MortgageSummaryVM newInstance(com.garnedor.bestbudget.data.repository.accountRepo.AccountsRepository accountsRepository) {
    return new MortgageSummaryVM(accountsRepository);
  }
}
