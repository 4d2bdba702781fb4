/*
 * Completes an AccountsRepositoryImpl after construction by calling its setLoadingFlow and
 * setCrashlytics setters with values pulled from two providers. Nothing in
 * AccountsRepositoryImpl_Factory calls these setters, so this injector is the path that supplies
 * them, and it can only run once the factory has produced an instance.
 */
package com.garnedor.bestbudget.data.repository.accountRepo;

import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AccountsRepositoryImpl}
 */
@QualifierMetadata
@DaggerGenerated
public final class AccountsRepositoryImpl_MembersInjector implements MembersInjector<AccountsRepositoryImpl> {
  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public AccountsRepositoryImpl_MembersInjector(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  public static MembersInjector<AccountsRepositoryImpl> create(Provider<LoadingFlow> loadingFlowProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AccountsRepositoryImpl_MembersInjector(loadingFlowProvider, crashlyticsProvider);
  }

  @Override
  public void injectMembers(AccountsRepositoryImpl instance) {
    // The providers are asked on every injectMembers call, so injecting twice calls each setter
    // twice with freshly obtained values; a null instance fails here with NullPointerException
    // before crashlytics is set.
    instance.setLoadingFlow(loadingFlowProvider.get());
    instance.setCrashlytics(crashlyticsProvider.get());
  }
}
