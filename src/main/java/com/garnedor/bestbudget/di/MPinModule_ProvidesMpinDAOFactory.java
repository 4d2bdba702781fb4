package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for MpinDAO from MPinModule; dependents receive whatever get() returns.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MPinModule_ProvidesMpinDAOFactory implements Factory<MpinDAO> {
  @Override
  public MpinDAO get() {
    throw null;
  }
}
