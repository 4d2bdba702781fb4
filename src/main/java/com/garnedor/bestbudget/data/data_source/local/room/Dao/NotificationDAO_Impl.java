/*
 * Implements the notification data-access interface on a Room database. Each write (upsert,
 * delete, mark read) goes through CoroutinesRoom.execute as a callable that holds this DAO and
 * reaches its shared statements through the public fields. Each read either returns a Flow that
 * re-runs its query whenever the NotificationEntity table changes, or is a one-shot suspending
 * lookup by key. The constructor builds every statement and the upsert adapter, so they exist
 * before any method runs.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.BestBudgetDB_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity;
import com.garnedor.bestbudget.data.data_source.local.room.typeConverters.DateConverter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDAO_Impl implements NotificationDAO {
  public final BestBudgetDB_Impl database;

  // Built last in the constructor and given this DAO; by then the field initializer has already
  // set dateConverter, because Java runs field initializers before the constructor body.
  public final EntityUpsertionAdapter<NotificationEntity> upsertAdapter;

  // Each SharedSQLiteStatement is compiled once and reused across calls, so repeated deletes or
  // read-marks do not re-prepare their SQL.
  public final SharedSQLiteStatement deleteByKeyStatement;

  public final SharedSQLiteStatement markReadStatement;

  public final SharedSQLiteStatement markAllReadForBudgetStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public final SharedSQLiteStatement deleteForBudgetStatement;

  // Created when the DAO is created and exposed as a field, like the statements, to the helpers
  // that receive this DAO.
  public final DateConverter dateConverter = new DateConverter();

  public NotificationDAO_Impl(final BestBudgetDB_Impl database) {
    this.database = database;
    this.deleteByKeyStatement = new NotificationDAO_Impl_DeleteByKeyStatement(database);
    this.markReadStatement = new NotificationDAO_Impl_MarkReadStatement(database);
    this.markAllReadForBudgetStatement = new NotificationDAO_Impl_MarkAllReadForBudgetStatement(database);
    this.deleteAllStatement = new NotificationDAO_Impl_DeleteAllStatement(database);
    this.deleteForBudgetStatement = new NotificationDAO_Impl_DeleteForBudgetStatement(database);
    // The insert adapter is tried first. The update adapter takes over for an entity
    // whose key already exists.
    this.upsertAdapter = new EntityUpsertionAdapter<NotificationEntity>(
        new NotificationDAO_Impl_UpsertInsertAdapter(this, database), new NotificationDAO_Impl_UpsertUpdateAdapter(this, database));
  }

  @Override
  public Object upsertNotification(final NotificationEntity notification,
      final Continuation<? super Long> continuation) {
    // Passing true runs the callable inside a transaction, so the insert attempt and any fallback
    // update commit or roll back together; the Long is handed back through the continuation.
    return CoroutinesRoom.execute(database, true, new NotificationDAO_Impl_UpsertNotificationCallable(this, notification), continuation);
  }

  @Override
  public Object deleteNotification(final int key, final Continuation<? super Unit> continuation) {
    // The int key is passed to the callable, which binds it into the shared delete statement for
    // this single call.
    return CoroutinesRoom.execute(database, true, new NotificationDAO_Impl_DeleteNotificationCallable(this, key), continuation);
  }

  @Override
  public Object markAsRead(final int key, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new NotificationDAO_Impl_MarkAsReadCallable(this, key), continuation);
  }

  @Override
  public Object markAllAsReadForBudget(final String budgetId,
      final Continuation<? super Unit> continuation) {
    // A budget id is bound as a string, so marking read touches only rows whose budgetId equals it
    // exactly.
    return CoroutinesRoom.execute(database, true, new NotificationDAO_Impl_MarkAllAsReadForBudgetCallable(this, budgetId), continuation);
  }

  @Override
  public Object deleteAllNotifications(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new NotificationDAO_Impl_DeleteAllNotificationsCallable(this), continuation);
  }

  @Override
  public Object deleteAllNotificationsForBudget(final String budgetId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new NotificationDAO_Impl_DeleteAllNotificationsForBudgetCallable(this, budgetId), continuation);
  }

  @Override
  public Flow<List<NotificationEntity>> getNotificationsForBudgetFlow(final String budgetId) {
    // Rows come newest first; the Flow watches the NotificationEntity table and re-runs this query
    // after any write to it, including writes from the methods above.
    final String _sql = "SELECT * FROM NotificationEntity WHERE budgetId = ? ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The placeholder index starts at 1, as SQLite requires, not at 0.
    _statement.bindString(_argIndex, budgetId);
    // Passing false means the query is not wrapped in a transaction, which is enough for a single
    // read.
    return CoroutinesRoom.createFlow(database, false, new String[]{"NotificationEntity"}, new NotificationDAO_Impl_GetNotificationsForBudgetFlowCallable(this, _statement));
  }

  @Override
  public Flow<List<NotificationEntity>> getGlobalNotificationsFlow() {
    final String _sql = "SELECT * FROM NotificationEntity ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"NotificationEntity"}, new NotificationDAO_Impl_GetGlobalNotificationsFlowCallable(this, _statement));
  }

  @Override
  public Flow<List<NotificationEntity>> getAllNotificationsFlow() {
    // With no placeholders the statement is acquired with 0 arguments, and nothing is bound.
    final String _sql = "SELECT * FROM NotificationEntity ORDER BY timeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"NotificationEntity"}, new NotificationDAO_Impl_GetAllNotificationsFlowCallable(this, _statement));
  }

  @Override
  public Flow<Integer> getUnreadNotificationCountForBudgetFlow(final String budgetId) {
    // COUNT(*) always yields exactly one row, even when nothing matches. For example, a budget
    // with 3 notifications of which 2 have unread = 1 emits 2, and emits 1 after markAsRead on one
    // of them.
    final String _sql = "SELECT COUNT(*) FROM NotificationEntity WHERE budgetId = ? AND unread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, budgetId);
    return CoroutinesRoom.createFlow(database, false, new String[]{"NotificationEntity"}, new NotificationDAO_Impl_GetUnreadNotificationCountForBudgetFlowCallable(this, _statement));
  }

  @Override
  public Flow<Integer> getUnreadGlobalNotificationCountFlow() {
    // IS NULL is needed because a comparison such as budgetId = NULL never matches a row in SQL.
    final String _sql = "SELECT COUNT(*) FROM NotificationEntity WHERE budgetId IS NULL AND unread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"NotificationEntity"}, new NotificationDAO_Impl_GetUnreadGlobalNotificationCountFlowCallable(this, _statement));
  }

  @Override
  public Flow<Integer> getTotalUnreadNotificationCountFlow() {
    // Counts unread rows for every budget together with the rows that have no budget.
    final String _sql = "SELECT COUNT(*) FROM NotificationEntity WHERE unread = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"NotificationEntity"}, new NotificationDAO_Impl_GetTotalUnreadNotificationCountFlowCallable(this, _statement));
  }

  @Override
  public Object getNotificationByKey(final int key,
      final Continuation<? super NotificationEntity> continuation) {
    // key is backquoted because KEY is an SQL keyword. LIMIT 1 stops the scan after the first
    // match.
    final String _sql = "SELECT * FROM NotificationEntity WHERE `key` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int key is widened to long, since SQLite binds every integer as a 64-bit value.
    _statement.bindLong(_argIndex, key);
    // The signal lets cancelling the coroutine abort the running query, unlike the write calls
    // above, which pass none.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new NotificationDAO_Impl_GetNotificationByKeyCallable(this, _statement), continuation);
  }
}
