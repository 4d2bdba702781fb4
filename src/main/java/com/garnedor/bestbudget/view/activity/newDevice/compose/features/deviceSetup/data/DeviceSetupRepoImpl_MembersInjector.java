/*
 * Fills the loading-flow and crashlytics fields of an existing DeviceSetupRepoImpl through its
 * setters. Each value is taken from its Provider only when injectMembers runs, so an injector
 * created once can serve many instances.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

/**
 * Members injector for DeviceSetupRepoImpl: sets the BaseRepository fields (loadingFlow,
 * crashlytics) on an instance that DeviceSetupRepoImpl_Factory has made.
 */
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupRepoImpl_MembersInjector implements MembersInjector<DeviceSetupRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public DeviceSetupRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<DeviceSetupRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new DeviceSetupRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(DeviceSetupRepoImpl instance) {
    // The providers are resolved afresh on every call. If the second provider throws, loadingFlow
    // is already set while crashlytics is not.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
