/*
 * Supplies the BestBudgetDB by passing an Android Context from its provider to the singleton
 * RoomModule.INSTANCE. Because the module is a static object, the factory holds only the context
 * provider. The DAO factories take this database as their input.
 */
package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomModule_ProvideBestBudgetDBFactory implements Factory<BestBudgetDB> {
  private final Provider<Context> contextProvider;

  private RoomModule_ProvideBestBudgetDBFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BestBudgetDB get() {
    // The module method runs again on every call, and this factory does not keep the database
    // between calls.
    return provideBestBudgetDB(contextProvider.get());
  }

  public static RoomModule_ProvideBestBudgetDBFactory create(Provider<Context> contextProvider) {
    return new RoomModule_ProvideBestBudgetDBFactory(contextProvider);
  }

  public static BestBudgetDB provideBestBudgetDB(Context context) {
    // A null database is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RoomModule.INSTANCE.provideBestBudgetDB(context));
  }
}
