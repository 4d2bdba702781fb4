/*
 * Builds MpinRepositoryImpl from an MpinDAO, from the local room package, and a ProfileRepository.
 * Both dependencies stay behind providers until get() runs. get() resolves them, DAO first, and
 * hands them to newInstance(), which calls the two-argument constructor. The factory itself stores
 * nothing but the two providers.
 */
package com.garnedor.bestbudget.data.repository.mpinRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO;

/**
 * Dagger factory for MpinRepositoryImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MpinRepositoryImpl_Factory implements Factory<MpinRepositoryImpl> {
  private final Provider<MpinDAO> mpinDaoProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MpinRepositoryImpl_Factory(Provider<MpinDAO> mpinDaoProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.mpinDaoProvider = mpinDaoProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MpinRepositoryImpl get() {
    // Every call creates a separate repository and asks both providers again. Whether instances
    // share the DAO or the profile repository depends on those providers.
    return newInstance(mpinDaoProvider.get(), profileRepositoryProvider.get());
  }

  public static MpinRepositoryImpl_Factory create(Provider<MpinDAO> mpinDaoProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new MpinRepositoryImpl_Factory(mpinDaoProvider, profileRepositoryProvider);
  }

  public static MpinRepositoryImpl newInstance(MpinDAO mpinDao, ProfileRepository profileRepository) {
    return new MpinRepositoryImpl(mpinDao, profileRepository);
  }
}
