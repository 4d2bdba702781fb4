/*
 * Applies the update adapter to one MpinEntity inside a transaction and returns Unit; the
 * affected-row count from handle is discarded, so an entity whose email matches no row finishes
 * without error.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

class MpinDAO_Impl_UpdateMpinCallable implements Callable<Unit> {
  public final MpinEntity entity;

  public final MpinDAO_Impl dao;

  public MpinDAO_Impl_UpdateMpinCallable(MpinDAO_Impl dao, MpinEntity mpinEntity) {
    this.dao = dao;
    this.entity = mpinEntity;
  }

  @Override
  public Unit call() throws Exception {
    dao.__db.beginTransaction();
    try {
      dao.__updateAdapterOfMpinEntity.handle(entity);
      dao.__db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.__db.endTransaction();
    }
  }
}
