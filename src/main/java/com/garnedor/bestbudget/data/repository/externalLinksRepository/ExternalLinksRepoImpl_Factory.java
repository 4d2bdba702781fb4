package com.garnedor.bestbudget.data.repository.externalLinksRepository;

import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.utils.LoadingFlow;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalLinksRepoImpl_Factory implements Factory<ExternalLinksRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<LoadingFlow> loadingFlowProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public ExternalLinksRepoImpl_Factory(Provider<UserApi> apiServiceProvider,
      Provider<LoadingFlow> loadingFlowProvider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.loadingFlowProvider = loadingFlowProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public ExternalLinksRepoImpl get() {
    ExternalLinksRepoImpl instance = newInstance(apiServiceProvider.get());
    ExternalLinksRepoImpl_MembersInjector.create(loadingFlowProvider, crashlyticsProvider).injectMembers(instance);
    return instance;
  }

  public static ExternalLinksRepoImpl_Factory create(Provider<UserApi> apiServiceProvider,
      Provider<LoadingFlow> loadingFlowProvider, Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new ExternalLinksRepoImpl_Factory(apiServiceProvider, loadingFlowProvider, crashlyticsProvider);
  }

  public static ExternalLinksRepoImpl newInstance(UserApi apiService) {
    return new ExternalLinksRepoImpl(apiService);
  }
}
