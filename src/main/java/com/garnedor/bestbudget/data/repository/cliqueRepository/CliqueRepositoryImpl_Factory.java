/*
 * Produces CliqueRepositoryImpl from a UserApi and a ProfileRepository. Both arrive as providers
 * and stay unresolved until get(), which fetches them in order and forwards them to newInstance().
 * newInstance() can also be called directly with objects the caller already has.
 */
package com.garnedor.bestbudget.data.repository.cliqueRepository;

import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CliqueRepositoryImpl_Factory implements Factory<CliqueRepositoryImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public CliqueRepositoryImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CliqueRepositoryImpl get() {
    // A new CliqueRepositoryImpl comes back on each call. Its setLoadingFlow and setCrashlytics
    // are called separately by CliqueRepositoryImpl_MembersInjector, not here.
    return newInstance(apiServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static CliqueRepositoryImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new CliqueRepositoryImpl_Factory(apiServiceProvider, profileRepositoryProvider);
  }

  public static CliqueRepositoryImpl newInstance(UserApi apiService, ProfileRepository profileRepository) {
    return new CliqueRepositoryImpl(apiService, profileRepository);
  }
}
