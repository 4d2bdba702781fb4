/*
 * Dagger factory for DeviceSetupRepoImpl. It holds providers for a UserApi and a ProfileRepository
 * and resolves both each time an instance is requested.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.deviceSetup.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceSetupRepoImpl_Factory implements Factory<DeviceSetupRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public DeviceSetupRepoImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public DeviceSetupRepoImpl get() {
    // Nothing is cached here: every get() asks both providers again and calls the constructor, so
    // two calls return two distinct repositories.
    return newInstance(apiServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static DeviceSetupRepoImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeviceSetupRepoImpl_Factory(apiServiceProvider, profileRepositoryProvider);
  }

  /**
   * Static so that callers already holding both dependencies can build the repository without
   * providers; get() also goes through this method.
   */
  public static DeviceSetupRepoImpl newInstance(UserApi apiService, ProfileRepository profileRepository) {
    return new DeviceSetupRepoImpl(apiService, profileRepository);
  }
}
