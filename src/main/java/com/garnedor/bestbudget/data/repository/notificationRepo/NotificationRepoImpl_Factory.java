/*
 * Produces NotificationRepoImpl from a NotificationDAO and a BudgetRepository, each kept behind a
 * provider. The constructor and create() only store the providers. Resolution happens in get(),
 * which passes both results, DAO first, to newInstance() and so to the NotificationRepoImpl
 * constructor.
 */
package com.garnedor.bestbudget.data.repository.notificationRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO;
import com.garnedor.bestbudget.data.repository.budgetRep.BudgetRepository;

/**
 * Dagger factory for NotificationRepoImpl; the graph calls get() whenever it needs one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepoImpl_Factory implements Factory<NotificationRepoImpl> {
  /**
   * Final provider fields set once in the constructor; the factory stores no resolved DAO or
   * repository, so it holds no state between calls.
   */
  private final Provider<NotificationDAO> notificationDaoProvider;

  private final Provider<BudgetRepository> budgetRepositoryProvider;

  public NotificationRepoImpl_Factory(Provider<NotificationDAO> notificationDaoProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    this.notificationDaoProvider = notificationDaoProvider;
    this.budgetRepositoryProvider = budgetRepositoryProvider;
  }

  @Override
  public NotificationRepoImpl get() {
    // If notificationDaoProvider.get() throws, the budget repository is never requested and no
    // repository is built.
    return newInstance(notificationDaoProvider.get(), budgetRepositoryProvider.get());
  }

  public static NotificationRepoImpl_Factory create(Provider<NotificationDAO> notificationDaoProvider, Provider<BudgetRepository> budgetRepositoryProvider) {
    return new NotificationRepoImpl_Factory(notificationDaoProvider, budgetRepositoryProvider);
  }

  public static NotificationRepoImpl newInstance(NotificationDAO notificationDao, BudgetRepository budgetRepository) {
    return new NotificationRepoImpl(notificationDao, budgetRepository);
  }
}
