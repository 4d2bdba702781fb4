/*
 * Builds FcmRepositoryImpl by constructor injection. Each get call draws a ProfileRepository and a
 * BudgetRepository from their providers and passes both to newInstance, which calls the
 * constructor. Unlike the module factories, this one uses javax.inject providers and a public
 * constructor, and it applies no null check because a constructor cannot return null.
 */
package com.garnedor.bestbudget.fcm;

import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FcmRepositoryImpl_Factory implements Factory<FcmRepositoryImpl> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public FcmRepositoryImpl_Factory(Provider<ProfileRepository> profileRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public FcmRepositoryImpl get() {
    // A new FcmRepositoryImpl is created on every call, since this factory does no caching of its
    // own.
    return newInstance(profileRepositoryProvider.get(), budgetRepositoryProvider.get());
  }

  public static FcmRepositoryImpl_Factory create(Provider<ProfileRepository> profileRepositoryProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new FcmRepositoryImpl_Factory(profileRepositoryProvider, budgetRepositoryProvider);
  }

  public static FcmRepositoryImpl newInstance(ProfileRepository profileRepository, BudgetRepository budgetRepository) {
    // newInstance lets callers that already hold both repositories build the object without
    // providers.
    return new FcmRepositoryImpl(profileRepository, budgetRepository);
  }
}
