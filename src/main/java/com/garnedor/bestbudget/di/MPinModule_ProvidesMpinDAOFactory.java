/*
 * Supplies the MpinDAO by handing the BestBudgetDB taken from its provider to
 * MPinModule.providesMpinDAO. The database has to be obtained before the DAO, and each get call
 * asks the provider for it again. The static helper lets callers that already hold a database skip
 * the provider.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO;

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
public final class MPinModule_ProvidesMpinDAOFactory implements Factory<MpinDAO> {
  private final MPinModule module;

  private final Provider<BestBudgetDB> dbProvider;

  private MPinModule_ProvidesMpinDAOFactory(MPinModule module, Provider<BestBudgetDB> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public MpinDAO get() {
    // No DAO is cached, and the module method runs on every call.
    return providesMpinDAO(module, dbProvider.get());
  }

  public static MPinModule_ProvidesMpinDAOFactory create(MPinModule module, Provider<BestBudgetDB> dbProvider) {
    return new MPinModule_ProvidesMpinDAOFactory(module, dbProvider);
  }

  public static MpinDAO providesMpinDAO(MPinModule instance, BestBudgetDB db) {
    // Throws a NullPointerException if the module returns a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.providesMpinDAO(db));
  }
}
