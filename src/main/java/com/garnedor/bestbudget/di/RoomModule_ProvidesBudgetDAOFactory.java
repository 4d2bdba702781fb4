package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BudgetDAO from RoomModule; dependents receive the DAO through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomModule_ProvidesBudgetDAOFactory implements Factory<BudgetDAO> {
  @Override
  public BudgetDAO get() {
    throw null;
  }
}
