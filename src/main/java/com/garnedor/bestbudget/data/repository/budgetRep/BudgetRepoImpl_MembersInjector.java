/*
 * Holds a LoadingFlow provider and a FirebaseCrashlytics provider, and on injectMembers feeds one
 * value from each into BudgetRepoImpl's setters. It keeps no reference to any repository it has
 * injected, so one injector can serve any number of instances.
 */
package com.garnedor.bestbudget.data.repository.budgetRep;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for BudgetRepoImpl; injectMembers works on an instance that already
 * exists and sets the fields it inherits from BaseRepository.
 */
@QualifierMetadata
@DaggerGenerated
public final class BudgetRepoImpl_MembersInjector implements MembersInjector<BudgetRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public BudgetRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<BudgetRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new BudgetRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(BudgetRepoImpl instance) {
    // The order is fixed: setLoadingFlow first, then setCrashlytics. Both providers are queried
    // anew for every instance, so a provider that builds new objects gives each repository its own
    // copy.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
