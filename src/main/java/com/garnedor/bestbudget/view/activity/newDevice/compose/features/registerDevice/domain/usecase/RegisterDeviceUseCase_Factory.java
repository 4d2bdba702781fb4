/*
 * Dagger factory for RegisterDeviceUseCase, whose only dependency is a ProfileRepository;
 * RegisterDeviceViewModel_Factory takes the type it builds.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.registerDevice.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterDeviceUseCase_Factory implements Factory<RegisterDeviceUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public RegisterDeviceUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public RegisterDeviceUseCase get() {
    // The repository is resolved on every call, and a new use case is built each time.
    return newInstance(profileRepositoryProvider.get());
  }

  public static RegisterDeviceUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new RegisterDeviceUseCase_Factory(profileRepositoryProvider);
  }

  public static RegisterDeviceUseCase newInstance(ProfileRepository profileRepository) {
    return new RegisterDeviceUseCase(profileRepository);
  }
}
