/*
 * Creates GetOtpToDeleteAccountUseCase objects from a ProfileRepository provider. create wraps the
 * provider once, and each get asks it for a repository and hands that to newInstance, which runs
 * the constructor. No other state is kept.
 */
package com.garnedor.bestbudget.view.fragment.profile.compose.features.deleteAccount.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetOtpToDeleteAccountUseCase_Factory implements Factory<GetOtpToDeleteAccountUseCase> {
  private final Provider<ProfileRepository> repositoryProvider;

  public GetOtpToDeleteAccountUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOtpToDeleteAccountUseCase get() {
    // A new use case is built on every get. Whether the repository is shared depends only on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetOtpToDeleteAccountUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new GetOtpToDeleteAccountUseCase_Factory(repositoryProvider);
  }

  public static GetOtpToDeleteAccountUseCase newInstance(ProfileRepository repository) {
    return new GetOtpToDeleteAccountUseCase(repository);
  }
}
