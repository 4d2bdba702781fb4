/*
 * Calls setLoadingFlow and then setCrashlytics on an existing ExternalLinksRepoImpl, fetching each
 * value from a provider stored at construction. The factory for this type only passes the UserApi,
 * so this injector supplies the two remaining collaborators once the object exists.
 */
package com.garnedor.bestbudget.data.repository.externalLinksRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link ExternalLinksRepoImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class ExternalLinksRepoImpl_MembersInjector implements MembersInjector<ExternalLinksRepoImpl> {
  /**
   * Final and assigned once; the injector never caches what the provider returns.
   */
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public ExternalLinksRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<ExternalLinksRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new ExternalLinksRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(ExternalLinksRepoImpl instance) {
    // A null instance throws NullPointerException on this first setter call, so neither setter
    // takes effect.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
