/*
 * Builds SplashScreenVM from two repositories, profile and MPIN, and two subscription-status use
 * cases, one that reads and one that sets, both from the onboarding package. Each get() resolves
 * all four providers and passes them in that order to newInstance, which calls the view model
 * constructor. Nothing is cached, so every call builds a new view model with freshly requested
 * dependencies.
 */
package com.garnedor.bestbudget.view.activity.splashScreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.SetSubscriptionStatusUseCase;
import com.garnedor.bestbudget.view.activity.splashScreen.fragments.onboarding.compose.domain.GetSubStatusUseCase;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashScreenVM_Factory implements Factory<SplashScreenVM> {
  /**
   * Providers are kept unresolved, so no repository or use case is created until get() asks for
   * it.
   */
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<MpinRepository> mpinRepositoryProvider;

  private final Provider<GetSubStatusUseCase> getSubStatusUseCaseProvider;

  private final Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider;

  public SplashScreenVM_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<MpinRepository> mpinRepositoryProvider, Provider<GetSubStatusUseCase> getSubStatusUseCaseProvider, Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.mpinRepositoryProvider = mpinRepositoryProvider;
    this.getSubStatusUseCaseProvider = getSubStatusUseCaseProvider;
    this.setSubscriptionStatusUseCaseProvider = setSubscriptionStatusUseCaseProvider;
  }

  @Override
  public SplashScreenVM get() {
    // The order here, in create and in newInstance must match SplashScreenVM's constructor:
    // profile repository, MPIN repository, read use case, set use case. A failing provider stops
    // evaluation before the ones to its right are asked.
    return newInstance(profileRepositoryProvider.get(), mpinRepositoryProvider.get(), getSubStatusUseCaseProvider.get(), setSubscriptionStatusUseCaseProvider.get());
  }

  /**
   * Only stores the providers; no lookup happens until get().
   */
  public static SplashScreenVM_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<MpinRepository> mpinRepositoryProvider, Provider<GetSubStatusUseCase> getSubStatusUseCaseProvider, Provider<SetSubscriptionStatusUseCase> setSubscriptionStatusUseCaseProvider) {
    return new SplashScreenVM_Factory(profileRepositoryProvider, mpinRepositoryProvider, getSubStatusUseCaseProvider, setSubscriptionStatusUseCaseProvider);
  }

  /**
   * Static path that builds the view model from dependencies already in hand.
   */
  public static SplashScreenVM newInstance(ProfileRepository profileRepository, MpinRepository mpinRepository, GetSubStatusUseCase getSubStatusUseCase, SetSubscriptionStatusUseCase setSubscriptionStatusUseCase) {
    return new SplashScreenVM(profileRepository, mpinRepository, getSubStatusUseCase, setSubscriptionStatusUseCase);
  }
}
