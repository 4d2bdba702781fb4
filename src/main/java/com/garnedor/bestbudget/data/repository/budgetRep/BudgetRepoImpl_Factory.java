/*
 * Supplies BudgetRepoImpl instances built from a BudgetDAO from the local room package, a UserApi
 * and a ProfileRepository. The factory holds only providers, so it can be created before any of
 * those objects exist. They are resolved on each get() call and handed to the constructor through
 * newInstance().
 */
package com.garnedor.bestbudget.data.repository.budgetRep;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO;
import com.garnedor.bestbudget.data.data_source.remote.api.UserApi;
import com.garnedor.bestbudget.data.repository.profileRepo.ProfileRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for BudgetRepoImpl. The BaseRepository fields (loadingFlow, crashlytics) are set
 * afterwards by BudgetRepoImpl_MembersInjector.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BudgetRepoImpl_Factory implements Factory<BudgetRepoImpl> {
  /**
   * This field holds the provider, not a BudgetDAO. The provider is consulted on every get(), so
   * whether repositories share a DAO depends on the provider passed in.
   */
  private final Provider<BudgetDAO> budgetDAOProvider;

  private final Provider<UserApi> userApiProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  public BudgetRepoImpl_Factory(Provider<BudgetDAO> budgetDAOProvider, Provider<UserApi> userApiProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    this.budgetDAOProvider = budgetDAOProvider;
    this.userApiProvider = userApiProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BudgetRepoImpl get() {
    // Arguments are resolved left to right, budgetDAO first and profileRepository last. The new
    // BudgetRepoImpl is returned without this factory calling its setLoadingFlow or
    // setCrashlytics.
    return newInstance(budgetDAOProvider.get(), userApiProvider.get(), profileRepositoryProvider.get());
  }

  public static BudgetRepoImpl_Factory create(Provider<BudgetDAO> budgetDAOProvider, Provider<UserApi> userApiProvider, Provider<ProfileRepository> profileRepositoryProvider) {
    return new BudgetRepoImpl_Factory(budgetDAOProvider, userApiProvider, profileRepositoryProvider);
  }

  public static BudgetRepoImpl newInstance(BudgetDAO budgetDAO, UserApi userApi, ProfileRepository profileRepository) {
    return new BudgetRepoImpl(budgetDAO, userApi, profileRepository);
  }
}
