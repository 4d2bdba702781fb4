/*
 * Supplies a BudgetDAO from RoomModule.INSTANCE.providesBudgetDAO, fed the BestBudgetDB that its
 * provider yields on each get call. The constructor is private, so create is the only way in.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO;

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
public final class RoomModule_ProvidesBudgetDAOFactory implements Factory<BudgetDAO> {
  private final Provider<BestBudgetDB> dbProvider;

  private RoomModule_ProvidesBudgetDAOFactory(Provider<BestBudgetDB> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BudgetDAO get() {
    // Resolving the DAO first resolves the database through the provider.
    return providesBudgetDAO(dbProvider.get());
  }

  public static RoomModule_ProvidesBudgetDAOFactory create(Provider<BestBudgetDB> dbProvider) {
    return new RoomModule_ProvidesBudgetDAOFactory(dbProvider);
  }

  public static BudgetDAO providesBudgetDAO(BestBudgetDB db) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.providesBudgetDAO(db));
  }
}
