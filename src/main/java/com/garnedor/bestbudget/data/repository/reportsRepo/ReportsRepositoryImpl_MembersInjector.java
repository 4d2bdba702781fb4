/*
 * Completes an existing ReportsRepositoryImpl by passing it a LoadingFlow and a
 * FirebaseCrashlytics instance through its setters. create wraps the two providers once. Every
 * injectMembers call reads both and calls setLoadingFlow, then setCrashlytics.
 */
package com.garnedor.bestbudget.data.repository.reportsRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ReportsRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class ReportsRepositoryImpl_MembersInjector implements MembersInjector<ReportsRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public ReportsRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<ReportsRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new ReportsRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(ReportsRepositoryImpl instance) {
    // Works on an instance that is already built. The providers are read on each call, so repeated
    // injection passes whatever they return at that moment to both setters.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
