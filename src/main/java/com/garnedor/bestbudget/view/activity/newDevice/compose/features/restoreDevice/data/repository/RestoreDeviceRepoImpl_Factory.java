/*
 * Builds RestoreDeviceRepoImpl objects on demand: get() asks the two stored providers for a
 * UserApi and a ProfileRepository and passes them to newInstance, which runs the repository
 * constructor. Nothing is cached, so each get() call constructs a new repository. Only constructor
 * arguments are supplied here; the loading flow and crashlytics setters are filled separately by
 * RestoreDeviceRepoImpl_MembersInjector.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.data.repository;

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
public final class RestoreDeviceRepoImpl_Factory implements Factory<RestoreDeviceRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RestoreDeviceRepoImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RestoreDeviceRepoImpl get() {
    // Both providers are asked again on every call, API first and then profile repository,
    // matching the constructor's parameter order.
    return newInstance(apiServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static RestoreDeviceRepoImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new RestoreDeviceRepoImpl_Factory(apiServiceProvider, profileRepositoryProvider);
  }

  /**
   * Static, so a caller already holding both dependencies can build the repository without
   * wrapping them in providers.
   */
  public static RestoreDeviceRepoImpl newInstance(UserApi apiService, ProfileRepository profileRepository) {
    return new RestoreDeviceRepoImpl(apiService, profileRepository);
  }
}
