/*
 * Supplies GetActiveSessionsUseCase instances: get() takes a ProfileRepository from its provider
 * and passes it to newInstance, which calls the use case's one-argument constructor. No instance
 * is kept, so each get() builds a fresh use case.
 */
package com.garnedor.bestbudget.view.activity.newDevice.compose.features.restoreDevice.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetActiveSessionsUseCase_Factory implements Factory<GetActiveSessionsUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetActiveSessionsUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetActiveSessionsUseCase get() {
    // The repository is requested here rather than when the factory is created, so the provider is
    // asked once per use case built.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetActiveSessionsUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetActiveSessionsUseCase_Factory(profileRepositoryProvider);
  }

  public static GetActiveSessionsUseCase newInstance(ProfileRepository profileRepository) {
    return new GetActiveSessionsUseCase(profileRepository);
  }
}
