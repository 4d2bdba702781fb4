/*
 * Creates MpinViewModel instances from four providers: a PIN manager, a PIN repository, an old-PIN
 * check use case and a profile repository. The constructor and create only store the providers.
 * get resolves all four in parameter order on every call and passes them to newInstance. Each call
 * builds a new view model, and sharing of the dependencies is left to the providers.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.utils.security.mpin.MPINManager;
import com.garnedor.bestbudget.view.fragment.profile.mpin.usecases.CheckOldMPinMatchUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpinViewModel_Factory implements Factory<MpinViewModel> {
  /**
   * The four provider fields follow the MpinViewModel constructor order used by newInstance.
   */
  private final Provider<MPINManager> mPinManagerProvider;

  private final Provider<MpinRepository> mPinRepositoryProvider;

  private final Provider<CheckOldMPinMatchUseCase> checkOldMPinMatchUseCaseProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Only stores the providers; none is called until get.
   */
  public MpinViewModel_Factory(Provider<MPINManager> mPinManagerProvider, Provider<MpinRepository> mPinRepositoryProvider, Provider<CheckOldMPinMatchUseCase> checkOldMPinMatchUseCaseProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.mPinManagerProvider = mPinManagerProvider;
    this.mPinRepositoryProvider = mPinRepositoryProvider;
    this.checkOldMPinMatchUseCaseProvider = checkOldMPinMatchUseCaseProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MpinViewModel get() {
    // Arguments are evaluated left to right, so if the repository provider throws, the use case
    // and profile providers are never reached.
    return newInstance(mPinManagerProvider.get(), mPinRepositoryProvider.get(), checkOldMPinMatchUseCaseProvider.get(), profileRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the same four providers without resolving them.
   */
  public static MpinViewModel_Factory create(Provider<MPINManager> mPinManagerProvider, Provider<MpinRepository> mPinRepositoryProvider, Provider<CheckOldMPinMatchUseCase> checkOldMPinMatchUseCaseProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new MpinViewModel_Factory(mPinManagerProvider, mPinRepositoryProvider, checkOldMPinMatchUseCaseProvider, profileRepositoryProvider);
  }

  public static MpinViewModel newInstance(MPINManager mPinManager, MpinRepository mPinRepository, CheckOldMPinMatchUseCase checkOldMPinMatchUseCase, ProfileRepository profileRepository) {
    // Every parameter has a distinct type, so an order mismatch with the MpinViewModel constructor
    // fails to compile.
    return new MpinViewModel(mPinManager, mPinRepository, checkOldMPinMatchUseCase, profileRepository);
  }
}
