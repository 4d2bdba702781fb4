/*
 * Supplies an already-constructed DashboardRepositoryImpl with its LoadingFlow and
 * FirebaseCrashlytics by calling the matching setters. The two providers are captured once, when
 * create() or the constructor runs. They are asked for values on every injectMembers call, so the
 * injector can be reused across instances.
 */
package com.garnedor.bestbudget.data.repository.dashboardRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link DashboardRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class DashboardRepositoryImpl_MembersInjector implements MembersInjector<DashboardRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public DashboardRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<DashboardRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new DashboardRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(DashboardRepositoryImpl instance) {
    instance.setLoadingFlow(loadingFlowProvider.get());
    // Called only after setLoadingFlow returns; an exception there means setCrashlytics is not
    // called for this instance.
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
