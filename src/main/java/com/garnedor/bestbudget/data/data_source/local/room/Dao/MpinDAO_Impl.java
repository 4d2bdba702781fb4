/*
 * Implements MpinDAO on Room as suspend operations. Each write (insert, update, delete by email,
 * delete all) is wrapped in a callable and run by CoroutinesRoom.execute inside a transaction, and
 * the caller suspends until it finishes. Reads bind the email into a one-argument query, then
 * either run it once or expose it as a Flow that re-runs when the MpinEntity table changes. The
 * adapters and shared statements are built once and held on this instance, which each callable
 * receives.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class MpinDAO_Impl implements MpinDAO {
  public final BestBudgetDB_Impl __db;

  public final EntityInsertionAdapter<MpinEntity> __insertionAdapterOfMpinEntity;

  public final EntityDeletionOrUpdateAdapter<MpinEntity> __updateAdapterOfMpinEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeleteMpin;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAllMpins;

  /**
   * Builds one adapter or shared statement per write operation, all bound to the same database, so
   * repeated calls reuse them.
   */
  public MpinDAO_Impl(BestBudgetDB_Impl __db) {
    this.__db = __db;
    this.__insertionAdapterOfMpinEntity = new MpinDAO_Impl_InsertAdapter(__db);
    this.__updateAdapterOfMpinEntity = new MpinDAO_Impl_UpdateAdapter(__db);
    this.__preparedStmtOfDeleteMpin = new MpinDAO_Impl_DeleteMpinStatement(__db);
    this.__preparedStmtOfDeleteAllMpins = new MpinDAO_Impl_DeleteAllMpinsStatement(__db);
  }

  @Override
  public Object insertMpin(final MpinEntity mpinEntity,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable inside a transaction; the returned Object follows Kotlin's
    // suspend convention for the continuation.
    return CoroutinesRoom.execute(__db, true, new MpinDAO_Impl_InsertMpinCallable(this, mpinEntity), $completion);
  }

  @Override
  public Object updateMpin(final MpinEntity mpinEntity,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new MpinDAO_Impl_UpdateMpinCallable(this, mpinEntity), $completion);
  }

  @Override
  public Object deleteMpin(final String email, final Continuation<? super Unit> $completion) {
    // Only the email is handed over; the callable applies it to the shared delete statement.
    return CoroutinesRoom.execute(__db, true, new MpinDAO_Impl_DeleteMpinCallable(this, email), $completion);
  }

  @Override
  public Object deleteAllMpins(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new MpinDAO_Impl_DeleteAllMpinsCallable(this), $completion);
  }

  @Override
  public Object getMPINByEmailId(final String email,
      final Continuation<? super MpinEntity> $completion) {
    final String _sql = "SELECT * FROM MpinEntity WHERE email = ?";
    // The 1 reserves exactly one argument slot, matching the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite argument indices start at 1, so the only placeholder is index 1.
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // The signal lets the running query be aborted when the coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new MpinDAO_Impl_GetMpinByEmailIdCallable(this, _statement), $completion);
  }

  @Override
  public Flow<MpinEntity> getMPinFlowByEmailId(final String email) {
    final String _sql = "SELECT * FROM MpinEntity WHERE email = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, email);
    // The table list tells Room which invalidations trigger a re-query; the statement is bound
    // once here, before any collector starts.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"MpinEntity"}, new MpinDAO_Impl_GetMpinFlowByEmailIdCallable(this, _statement));
  }
}
