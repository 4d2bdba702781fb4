/*
 * Applies a LoadingFlow and a FirebaseCrashlytics to an existing PayeesRepositoryImpl through its
 * setters, drawing each from a provider captured in create(). The injector keeps no reference to
 * the instances it handles, so one injector can process any number of repositories. Each one
 * receives freshly requested provider values.
 */
package com.garnedor.bestbudget.data.repository.payeeRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PayeesRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class PayeesRepositoryImpl_MembersInjector implements MembersInjector<PayeesRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public PayeesRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<PayeesRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new PayeesRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(PayeesRepositoryImpl instance) {
    // setLoadingFlow is called before setCrashlytics; a null instance throws NullPointerException
    // at this line.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
