/*
 * Fills the setter-based dependencies of an already constructed RestoreDeviceRepoImpl.
 * injectMembers reads one LoadingFlow and one FirebaseCrashlytics from the stored providers and
 * passes them to setLoadingFlow and setCrashlytics. It only calls setters on an existing instance,
 * so it has to run after the constructor.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RestoreDeviceRepoImpl_MembersInjector implements MembersInjector<RestoreDeviceRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public RestoreDeviceRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<RestoreDeviceRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new RestoreDeviceRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(RestoreDeviceRepoImpl instance) {
    // Each call reads both providers afresh, loading flow first, then crashlytics.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
