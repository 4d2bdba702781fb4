/*
 * Sets a loading flow and a Crashlytics instance on an already constructed PaymentGatewayRepoImpl
 * through its setters. The two providers are stored when the injector is made, and create is the
 * static way to build one. Each injectMembers call draws one value from each provider and hands it
 * to the instance, so it must run after the constructor.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for PaymentGatewayRepoImpl; injectMembers sets the fields it inherits from BaseRepository.
 */
@QualifierMetadata
@DaggerGenerated
public final class PaymentGatewayRepoImpl_MembersInjector implements MembersInjector<PaymentGatewayRepoImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public PaymentGatewayRepoImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<PaymentGatewayRepoImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new PaymentGatewayRepoImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(PaymentGatewayRepoImpl instance) {
    // The instance must not be null, since setLoadingFlow is called on it directly; the loading
    // flow is set before Crashlytics, and if the first provider throws, the second setter never
    // runs.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
