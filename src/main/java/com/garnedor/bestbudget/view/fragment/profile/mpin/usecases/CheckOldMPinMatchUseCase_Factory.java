/*
 * Builds CheckOldMPinMatchUseCase objects for Dagger. The factory keeps a provider of
 * MpinRepository, and each get call pulls a repository from it and passes it to the static
 * newInstance, which calls the use case constructor.
 */
package com.garnedor.bestbudget.view.fragment.profile.mpin.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckOldMPinMatchUseCase_Factory implements Factory<CheckOldMPinMatchUseCase> {
  private final Provider<MpinRepository> mPinRepositoryProvider;

  public CheckOldMPinMatchUseCase_Factory(Provider<MpinRepository> mPinRepositoryProvider) {
    this.mPinRepositoryProvider = mPinRepositoryProvider;
  }

  @Override
  public CheckOldMPinMatchUseCase get() {
    return newInstance(mPinRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is requested until get runs.
   */
  public static CheckOldMPinMatchUseCase_Factory create(Provider<MpinRepository> mPinRepositoryProvider) {
    return new CheckOldMPinMatchUseCase_Factory(mPinRepositoryProvider);
  }

  public static CheckOldMPinMatchUseCase newInstance(MpinRepository mPinRepository) {
    return new CheckOldMPinMatchUseCase(mPinRepository);
  }
}
