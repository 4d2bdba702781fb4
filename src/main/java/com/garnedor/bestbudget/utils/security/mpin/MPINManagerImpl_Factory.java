/*
 * Builds MPINManagerImpl from an MpinRepository and a ProfileRepository. get() asks each provider
 * for an instance at call time, MpinRepository first, and hands both to newInstance in the
 * constructor's argument order. create is the static entry the component uses to wire the two
 * providers into a factory.
 */
package com.garnedor.bestbudget.utils.security.mpin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import dagger.internal.Provider;
import com.garnedor.bestbudget.data.repository.mpinRepo.MpinRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MPINManagerImpl_Factory implements Factory<MPINManagerImpl> {
  private final Provider<MpinRepository> mpinRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public MPINManagerImpl_Factory(Provider<MpinRepository> mpinRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.mpinRepositoryProvider = mpinRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public MPINManagerImpl get() {
    // Each call resolves both providers again, so whether managers share repositories depends on
    // how the component scopes those bindings, not on this factory.
    return newInstance(mpinRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static MPINManagerImpl_Factory create(Provider<MpinRepository> mpinRepositoryProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new MPINManagerImpl_Factory(mpinRepositoryProvider, profileRepositoryProvider);
  }

  public static MPINManagerImpl newInstance(MpinRepository mpinRepository, ProfileRepository profileRepository) {
    return new MPINManagerImpl(mpinRepository, profileRepository);
  }
}
