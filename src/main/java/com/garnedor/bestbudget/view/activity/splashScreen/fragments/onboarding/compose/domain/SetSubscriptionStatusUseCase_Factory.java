/*
 * Produces SetSubscriptionStatusUseCase objects from a ProfileRepository provider. get() fetches
 * the repository and passes it through newInstance to the constructor, and create() is a static
 * alternative to the constructor.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

/**
 * Dagger factory for SetSubscriptionStatusUseCase: built from the ProfileRepository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetSubscriptionStatusUseCase_Factory implements Factory<SetSubscriptionStatusUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public SetSubscriptionStatusUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SetSubscriptionStatusUseCase get() {
    // Makes a new use case per call; the provider decides whether the same repository is handed
    // out each time.
    return newInstance(profileRepositoryProvider.get());
  }

  public static SetSubscriptionStatusUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new SetSubscriptionStatusUseCase_Factory(profileRepositoryProvider);
  }

  public static SetSubscriptionStatusUseCase newInstance(ProfileRepository profileRepository) {
    // Lets callers that already have a repository build the use case without a provider.
    return new SetSubscriptionStatusUseCase(profileRepository);
  }
}
