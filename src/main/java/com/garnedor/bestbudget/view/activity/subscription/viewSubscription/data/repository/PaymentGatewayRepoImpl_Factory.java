/*
 * Builds PaymentGatewayRepoImpl from a UserApi provider and a ProfileRepository provider. get()
 * draws one value from each and passes them to newInstance, which runs the constructor. create
 * wraps the two providers in a new factory. Neither get() nor newInstance calls any setter, so an
 * instance made here has only its constructor arguments set.
 */
package com.garnedor.bestbudget.view.activity.subscription.viewSubscription.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;

/**
 * Dagger factory for PaymentGatewayRepoImpl; the BaseRepository fields are set afterwards by PaymentGatewayRepoImpl_MembersInjector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentGatewayRepoImpl_Factory implements Factory<PaymentGatewayRepoImpl> {
  private final Provider<UserApi> apiServiceProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public PaymentGatewayRepoImpl_Factory(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PaymentGatewayRepoImpl get() {
    // UserApi is requested before ProfileRepository because arguments are evaluated left to right;
    // if the first provider throws, the second is never asked.
    return newInstance(apiServiceProvider.get(), profileRepositoryProvider.get());
  }

  public static PaymentGatewayRepoImpl_Factory create(Provider<UserApi> apiServiceProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new PaymentGatewayRepoImpl_Factory(apiServiceProvider, profileRepositoryProvider);
  }

  public static PaymentGatewayRepoImpl newInstance(UserApi apiService, ProfileRepository profileRepository) {
    return new PaymentGatewayRepoImpl(apiService, profileRepository);
  }
}
