/*
 * Builds ProfileViewModel instances for Dagger. It holds a provider for each of the three
 * constructor dependencies, and get() resolves all three on every call before handing them to
 * newInstance.
 */
package com.garnedor.bestbudget.view.fragment.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases.GetSubscriptionUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<MpinRepository> mpinRepositoryProvider;

  private final Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider;

  public ProfileViewModel_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<MpinRepository> mpinRepositoryProvider, Provider<GetSubscriptionUseCase> getSubscriptionUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.mpinRepositoryProvider = mpinRepositoryProvider;
    this.getSubscriptionUseCaseProvider = getSubscriptionUseCaseProvider;
  }

  @Override
  public final ProfileViewModel get() {
    // Arguments are fetched in constructor order: profile repository, mpin repository,
    // subscription use case. Each call asks the providers again, so this factory caches nothing
    // itself.
    return newInstance(profileRepositoryProvider.get(), mpinRepositoryProvider.get(), getSubscriptionUseCaseProvider.get());
  }

  /**
   * Lets callers that already hold the three dependencies build the ViewModel directly, without
   * going through providers.
   */
  public static ProfileViewModel newInstance(ProfileRepository profileRepository, MpinRepository mpinRepository, GetSubscriptionUseCase getSubscriptionUseCase) {
    return new ProfileViewModel(profileRepository, mpinRepository, getSubscriptionUseCase);
  }
}
