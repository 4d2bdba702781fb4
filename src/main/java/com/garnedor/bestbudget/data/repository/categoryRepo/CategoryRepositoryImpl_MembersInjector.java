/*
 * Sets the LoadingFlow and FirebaseCrashlytics of an existing CategoryRepositoryImpl through its
 * setters, pulling each from a provider stored when create() built this injector. Unlike the
 * factory, which passes constructor arguments, this class works on an object that is already
 * built. It can only run once an instance from CategoryRepositoryImpl_Factory.get() exists.
 */
package com.garnedor.bestbudget.data.repository.categoryRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link CategoryRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class CategoryRepositoryImpl_MembersInjector implements MembersInjector<CategoryRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public CategoryRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<CategoryRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CategoryRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(CategoryRepositoryImpl instance) {
    // Each call re-queries both providers, so injecting the same repository twice calls each
    // setter again with new provider results.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
