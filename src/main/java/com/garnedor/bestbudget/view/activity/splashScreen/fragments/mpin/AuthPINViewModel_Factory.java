/*
 * Builds AuthPINViewModel from an MPINManager, an MpinRepository and a ProfileRepository. get()
 * resolves the three providers in that order, and newInstance passes them positionally to the
 * constructor. The factory keeps no instance. create only stores providers, so no dependency is
 * looked up until get() runs.
 */
package com.garnedor.bestbudget.view.activity.splashScreen.fragments.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.utils.security.mpin.MPINManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthPINViewModel_Factory implements Factory<AuthPINViewModel> {
  private final Provider<MPINManager> pinManagerProvider;

  private final Provider<MpinRepository> mpinRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public AuthPINViewModel_Factory(Provider<MPINManager> pinManagerProvider, Provider<MpinRepository> mpinRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.pinManagerProvider = pinManagerProvider;
    this.mpinRepositoryProvider = mpinRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public AuthPINViewModel get() {
    // Arguments are evaluated left to right. If one provider throws, the providers after it are
    // not asked and no view model is built.
    return newInstance(pinManagerProvider.get(), mpinRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static AuthPINViewModel_Factory create(Provider<MPINManager> pinManagerProvider, Provider<MpinRepository> mpinRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new AuthPINViewModel_Factory(pinManagerProvider, mpinRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Static path for building the view model from an MPIN manager and repositories already in hand;
   * the order must match the constructor.
   */
  public static AuthPINViewModel newInstance(MPINManager pinManager, MpinRepository mpinRepository, ProfileRepository profileRepository) {
    return new AuthPINViewModel(pinManager, mpinRepository, profileRepository);
  }
}
