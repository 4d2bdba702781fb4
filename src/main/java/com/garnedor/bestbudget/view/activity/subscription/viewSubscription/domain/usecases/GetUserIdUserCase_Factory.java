/*
 * Builds GetUserIdUserCase from a provider of ProfileRepository. The provider is kept from
 * construction, and each get() draws one repository and passes it to newInstance, which calls the
 * use case constructor. create wraps a provider, and newInstance takes a repository directly.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

/**
 * Dagger factory for GetUserIdUserCase; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetUserIdUserCase_Factory implements Factory<GetUserIdUserCase> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  public GetUserIdUserCase_Factory(Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public GetUserIdUserCase get() {
    // The repository is requested on each call rather than held, so this factory keeps no instance
    // of its own.
    return newInstance(profileRepositoryProvider.get());
  }

  public static GetUserIdUserCase_Factory create(Provider<ProfileRepository> profileRepositoryProvider) {
    return new GetUserIdUserCase_Factory(profileRepositoryProvider);
  }

  public static GetUserIdUserCase newInstance(ProfileRepository profileRepository) {
    return new GetUserIdUserCase(profileRepository);
  }
}
