/*
 * Creates InviteRepoImpl from a UserApi and a ProfileRepository. The factory holds the providers
 * and resolves both inside get(), apiService before profileRepository, then passes them to
 * newInstance(). Callers that already have both objects can call newInstance() themselves and skip
 * the providers.
 */
package com.garnedor.bestbudget.data.repository.invitationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InviteRepoImpl_Factory implements Factory<InviteRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public InviteRepoImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public InviteRepoImpl get() {
    // Returns a new InviteRepoImpl per call, before its setLoadingFlow and setCrashlytics have
    // been called; InviteRepoImpl_MembersInjector does that.
    return newInstance(apiServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static InviteRepoImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new InviteRepoImpl_Factory(apiServiceProvider, profileRepositoryProvider);
  }

  public static InviteRepoImpl newInstance(UserApi apiService, ProfileRepository profileRepository) {
    return new InviteRepoImpl(apiService, profileRepository);
  }
}
