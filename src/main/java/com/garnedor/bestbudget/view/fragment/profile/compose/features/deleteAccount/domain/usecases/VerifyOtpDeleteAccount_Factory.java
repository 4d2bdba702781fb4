/*
 * Produces VerifyOtpDeleteAccount objects backed by a ProfileRepository. create wraps a repository
 * provider in a factory whose get resolves one repository and passes it to newInstance.
 * newInstance can also be called on its own when a repository is already at hand.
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
public final class VerifyOtpDeleteAccount_Factory implements Factory<VerifyOtpDeleteAccount> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public VerifyOtpDeleteAccount_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public VerifyOtpDeleteAccount get() {
    // The repository is looked up only at this point, so a failure inside the provider shows up
    // here rather than when the factory is created.
    return newInstance(profileRepositoryProvider.get());
  }

  public static VerifyOtpDeleteAccount_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new VerifyOtpDeleteAccount_Factory(profileRepositoryProvider);
  }

  public static VerifyOtpDeleteAccount newInstance(ProfileRepository profileRepository) {
    return new VerifyOtpDeleteAccount(profileRepository);
  }
}
