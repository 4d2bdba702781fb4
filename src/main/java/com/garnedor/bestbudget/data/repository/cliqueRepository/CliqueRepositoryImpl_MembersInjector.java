/*
 * Finishes wiring a CliqueRepositoryImpl after construction: injectMembers takes a LoadingFlow and
 * a FirebaseCrashlytics from the providers captured in create() and hands them to the instance's
 * setters. The injector holds no per-instance state, so the same object can inject any number of
 * instances, each receiving freshly requested values.
 */
package com.garnedor.bestbudget.data.repository.cliqueRepository;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link CliqueRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class CliqueRepositoryImpl_MembersInjector implements MembersInjector<CliqueRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CliqueRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<CliqueRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CliqueRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(CliqueRepositoryImpl instance) {
    // setLoadingFlow comes first; if it or its provider throws, setCrashlytics is never reached
    // for this instance.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
