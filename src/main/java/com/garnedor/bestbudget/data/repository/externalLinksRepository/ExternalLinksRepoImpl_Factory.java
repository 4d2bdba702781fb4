/*
 * Builds ExternalLinksRepoImpl from a single UserApi held behind a provider. get() resolves it and
 * calls newInstance(), which invokes the one-argument constructor, so each call yields a new
 * repository.
 */
package com.garnedor.bestbudget.data.repository.externalLinksRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ExternalLinksRepoImpl_Factory implements Factory<ExternalLinksRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  public ExternalLinksRepoImpl_Factory(Provider<UserApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ExternalLinksRepoImpl get() {
    // The provider is asked again on every call. The repository's LoadingFlow and crashlytics
    // setters are left to ExternalLinksRepoImpl_MembersInjector.
    return newInstance(apiServiceProvider.get());
  }

  public static ExternalLinksRepoImpl_Factory create(Provider<UserApi> apiServiceProvider) {
    return new ExternalLinksRepoImpl_Factory(apiServiceProvider);
  }

  public static ExternalLinksRepoImpl newInstance(UserApi apiService) {
    return new ExternalLinksRepoImpl(apiService);
  }
}
