/*
 * Constructs VerifyUserDeletionUseCase objects that need only a ProfileRepository. The stored
 * provider is asked once per get, and newInstance makes the single constructor call used by get
 * and by any direct caller.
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
public final class VerifyUserDeletionUseCase_Factory implements Factory<VerifyUserDeletionUseCase> {
  /**
   * This is the only field, and it is final, so the factory never changes after construction and
   * one instance can serve repeated get calls.
   */
  private final Provider<ProfileRepository> repositoryProvider;

  public VerifyUserDeletionUseCase_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyUserDeletionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyUserDeletionUseCase_Factory create(Provider<ProfileRepository> repositoryProvider) {
    return new VerifyUserDeletionUseCase_Factory(repositoryProvider);
  }

  public static VerifyUserDeletionUseCase newInstance(ProfileRepository repository) {
    return new VerifyUserDeletionUseCase(repository);
  }
}
