package com.garnedor.bestbudget.di;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for NotificationDAO from RoomModule; dependents receive the DAO through get().
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RoomModule_ProviderNotificationDAOFactory implements Factory<NotificationDAO> {
  @Override
  public NotificationDAO get() {
    throw null;
  }
}
