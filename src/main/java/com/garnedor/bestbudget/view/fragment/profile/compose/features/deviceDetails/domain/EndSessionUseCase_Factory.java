/*
 * Creates EndSessionUseCase objects from a ProfileRepository provider. The static create builds
 * the factory once, and each get resolves a repository and passes it to newInstance, the single
 * place where the constructor is called.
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
public final class EndSessionUseCase_Factory implements Factory<EndSessionUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public EndSessionUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EndSessionUseCase get() {
    // Each call builds a fresh use case. Whether the repository is reused depends on how its
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static EndSessionUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new EndSessionUseCase_Factory(repositoryProvider);
  }

  public static EndSessionUseCase newInstance(ProfileRepository repository) {
    return new EndSessionUseCase(repository);
  }
}
