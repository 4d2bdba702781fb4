/*
 * Creates GetSubStatusUseCase instances from a ProfileRepository provider. get() resolves the
 * repository and passes it to newInstance, which calls the constructor.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

/**
 * Dagger factory for GetSubStatusUseCase: built from the ProfileRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSubStatusUseCase_Factory implements Factory<GetSubStatusUseCase> {
  /**
   * Holds the provider rather than a repository, so the repository is resolved on each get() call.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetSubStatusUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetSubStatusUseCase get() {
    // Every call constructs a new use case; only the repository may be shared, depending on its
    // provider.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetSubStatusUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetSubStatusUseCase_Factory(profileRepositoryProvider);
  }

  public static GetSubStatusUseCase newInstance(ProfileRepository profileRepository) {
    return new GetSubStatusUseCase(profileRepository);
  }
}
