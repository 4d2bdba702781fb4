/*
 * Takes an AuthRepoImpl that AuthRepoImpl_Factory has already built and passes it a LoadingFlow
 * and a FirebaseCrashlytics through its setters, each fetched from a provider at injection time.
 * create() and the constructor only store the providers; no value is resolved until injectMembers
 * runs.
 */
package com.garnedor.bestbudget.data.repository.authRepository;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AuthRepoImpl}: sets the fields it inherits from
 * BaseRepository.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthRepoImpl_MembersInjector implements MembersInjector<AuthRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AuthRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<AuthRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AuthRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(AuthRepoImpl instance) {
    // setLoadingFlow always runs before setCrashlytics; if loadingFlowProvider.get() throws, the
    // instance is left with neither setter called.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
