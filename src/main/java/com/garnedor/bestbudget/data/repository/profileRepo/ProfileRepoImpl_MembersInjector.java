/*
 * Finishes setting up a ProfileRepoImpl after construction by giving it a LoadingFlow and a
 * FirebaseCrashlytics instance. create wraps the two providers once. injectMembers then pulls one
 * value from each provider and passes it to the matching setter.
 */
package com.garnedor.bestbudget.data.repository.profileRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for ProfileRepoImpl; injectMembers works on an instance that already
 * exists and sets the fields it inherits from BaseRepository.
 */
@QualifierMetadata
@DaggerGenerated
public final class ProfileRepoImpl_MembersInjector implements MembersInjector<ProfileRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public ProfileRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<ProfileRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new ProfileRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(ProfileRepoImpl instance) {
    // The loading flow is set before crashlytics. Both providers are read again on each call, so
    // injecting the same instance twice calls both setters again with whatever the providers
    // return then.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
