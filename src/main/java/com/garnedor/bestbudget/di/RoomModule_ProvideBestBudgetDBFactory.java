package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for BestBudgetDB from RoomModule; dependents receive the database through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomModule_ProvideBestBudgetDBFactory implements Factory<BestBudgetDB> {
  @Override
  public BestBudgetDB get() {
    throw null;
  }
}
