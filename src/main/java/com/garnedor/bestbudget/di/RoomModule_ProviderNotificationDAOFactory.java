/*
 * Supplies a NotificationDAO by handing the BestBudgetDB from its provider to
 * RoomModule.INSTANCE.providerNotificationDAO. Getting the DAO therefore first resolves the
 * database. The static helper does the same for callers that already hold a database, and rejects
 * a null.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomModule_ProviderNotificationDAOFactory implements Factory<NotificationDAO> {
  private final Provider<BestBudgetDB> dbProvider;

  private RoomModule_ProviderNotificationDAOFactory(Provider<BestBudgetDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationDAO get() {
    // The database is requested on every call, and the DAO is not stored.
    return providerNotificationDAO(dbProvider.get());
  }

  public static RoomModule_ProviderNotificationDAOFactory create(Provider<BestBudgetDB> dbProvider) {
    return new RoomModule_ProviderNotificationDAOFactory(dbProvider);
  }

  public static NotificationDAO providerNotificationDAO(BestBudgetDB db) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.providerNotificationDAO(db));
  }
}
