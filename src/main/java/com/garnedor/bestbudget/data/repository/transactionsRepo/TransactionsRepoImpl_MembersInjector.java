/*
 * Completes an existing TransactionsRepoImpl by passing it a LoadingFlow and a FirebaseCrashlytics
 * instance through its setters. create wraps the two providers once. Every injectMembers call
 * reads both and calls setLoadingFlow, then setCrashlytics.
 */
package com.garnedor.bestbudget.data.repository.transactionsRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link TransactionsRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class TransactionsRepoImpl_MembersInjector implements MembersInjector<TransactionsRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public TransactionsRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<TransactionsRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new TransactionsRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(TransactionsRepoImpl instance) {
    // Works on an instance that is already built. The providers are read on each call, so repeated
    // injection passes whatever they return at that moment to both setters.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
