/*
 * Builds GetCurrentUserUserIdUseCase objects through Dagger's Factory interface. Each get call
 * obtains a ProfileRepository from the stored provider and passes it to newInstance, so every call
 * returns a new use case object. The provider alone decides whether the repository is shared.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.invitation.userDetails.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCurrentUserUserIdUseCase_Factory implements Factory<GetCurrentUserUserIdUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetCurrentUserUserIdUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public final GetCurrentUserUserIdUseCase get() {
    // The ProfileRepository is resolved per call, not when the factory is constructed.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetCurrentUserUserIdUseCase newInstance(ProfileRepository profileRepository) {
    // Builds the use case straight from an existing ProfileRepository.
    return new GetCurrentUserUserIdUseCase(profileRepository);
  }
}
