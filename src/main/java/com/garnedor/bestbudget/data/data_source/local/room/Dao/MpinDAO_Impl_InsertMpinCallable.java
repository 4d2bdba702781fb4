/*
 * Writes one MpinEntity inside its own database transaction and returns Unit once it commits. The
 * DAO's insertion adapter performs the write, so a conflicting row is replaced rather than
 * rejected.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Holds the DAO and entity given at construction, so each call writes the same entity.
 */
class MpinDAO_Impl_InsertMpinCallable implements Callable<Unit> {
  public final MpinEntity entity;

  public final MpinDAO_Impl dao;

  public MpinDAO_Impl_InsertMpinCallable(MpinDAO_Impl dao, MpinEntity mpinEntity) {
    this.dao = dao;
    this.entity = mpinEntity;
  }

  @Override
  public Unit call() throws Exception {
    // If the insert throws, endTransaction runs without setTransactionSuccessful and the insert is
    // rolled back.
    dao.__db.beginTransaction();
    try {
      dao.__insertionAdapterOfMpinEntity.insert(entity);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
