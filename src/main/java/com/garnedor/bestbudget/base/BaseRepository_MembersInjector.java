/*
 * Fills the loadingFlow and crashlytics fields of an existing BaseRepository from two Dagger
 * providers. The constructor and create only store the providers without calling them.
 * injectMembers then asks each provider for a value and hands it to the matching static setter,
 * which writes the field directly, so both fields must stay visible to this package.
 */
package com.garnedor.bestbudget.base;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public BaseRepository_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<BaseRepository> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new BaseRepository_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // The loading flow is set before Crashlytics. Each injection calls get on both providers, so
    // what the repository receives depends on how each provider is scoped.
    injectLoadingFlow(instance, loadingFlowProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
  }

  public static void injectLoadingFlow(BaseRepository instance, LoadingFlow loadingFlow) {
    instance.loadingFlow = loadingFlow;
  }

  public static void injectCrashlytics(BaseRepository instance, FirebaseCrashlytics crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
