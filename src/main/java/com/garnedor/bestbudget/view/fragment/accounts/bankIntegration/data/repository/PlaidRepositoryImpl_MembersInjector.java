/*
 * Fills PlaidRepositoryImpl's setter-injected dependencies after construction. injectMembers pulls
 * a LoadingFlow and a FirebaseCrashlytics instance from their providers and passes them to the
 * matching setters.
 */
package com.garnedor.bestbudget.view.fragment.accounts.bankIntegration.data.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaidRepositoryImpl_MembersInjector implements MembersInjector<PlaidRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public PlaidRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  // Returns the MembersInjector interface type, so callers depend only on injectMembers.
  public static MembersInjector<PlaidRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new PlaidRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  // Expects an instance that already exists, for example one from
  // PlaidRepositoryImpl_Factory.newInstance. It sets the loading flow first and crashlytics
  // second, and it fetches fresh values from the providers on each call.
  @Override
  public void injectMembers(PlaidRepositoryImpl instance) {
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
