/*
 * Supplies UpdateDeviceNameUseCase objects that depend on one ProfileRepository. The provider
 * given to create is kept in the only field, each get pulls one repository from it, and
 * newInstance wraps that repository in a new use case.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deviceDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateDeviceNameUseCase_Factory implements Factory<UpdateDeviceNameUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public UpdateDeviceNameUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDeviceNameUseCase get() {
    // Nothing is cached in the factory, so two get calls return two separate use case objects.
    return newInstance(repositoryProvider.get());
  }

  public static UpdateDeviceNameUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new UpdateDeviceNameUseCase_Factory(repositoryProvider);
  }

  public static UpdateDeviceNameUseCase newInstance(ProfileRepository repository) {
    return new UpdateDeviceNameUseCase(repository);
  }
}
