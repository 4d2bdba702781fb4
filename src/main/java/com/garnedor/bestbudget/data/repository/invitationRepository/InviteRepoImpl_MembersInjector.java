/*
 * Gives an existing InviteRepoImpl its LoadingFlow and FirebaseCrashlytics through setters, each
 * obtained from a provider captured when the injector was created. Because injection happens after
 * construction, the constructor call made by InviteRepoImpl_Factory must come first.
 */
package com.garnedor.bestbudget.data.repository.invitationRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link InviteRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class InviteRepoImpl_MembersInjector implements MembersInjector<InviteRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public InviteRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<InviteRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new InviteRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(InviteRepoImpl instance) {
    // Both providers are queried on each call, and the setters run in a fixed order: loading flow
    // before crashlytics.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
