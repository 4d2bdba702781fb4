/*
 * Dagger factory that builds a new VerifyCliqueUserUseCase on each get by taking a
 * ProfileRepository from its provider and passing it to newInstance. create wraps the constructor,
 * and newInstance builds the use case directly from a repository already in hand.
 */
package com.garnedor.bestbudget.view.activity.cliqueDeepLink.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VerifyCliqueUserUseCase_Factory implements Factory<VerifyCliqueUserUseCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public VerifyCliqueUserUseCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public VerifyCliqueUserUseCase get() {
    // The repository is fetched on every call, so the provider's scoping decides whether instances
    // share one repository.
    return newInstance(profileRepositoryProvider.get());
  }

  public static VerifyCliqueUserUseCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new VerifyCliqueUserUseCase_Factory(profileRepositoryProvider);
  }

  public static VerifyCliqueUserUseCase newInstance(ProfileRepository profileRepository) {
    return new VerifyCliqueUserUseCase(profileRepository);
  }
}
