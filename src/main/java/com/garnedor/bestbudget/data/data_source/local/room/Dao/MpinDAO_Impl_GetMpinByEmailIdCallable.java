/*
 * Runs a prepared, already-bound MpinEntity lookup once and maps the first result row into an
 * MpinEntity, or returns null when no row matches. Column positions are resolved by name before
 * reading, and the two flags are decoded from SQLite integers. Both the cursor and the pooled
 * query are freed in the finally block, so a second call would use a query already handed back to
 * Room's pool.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

import java.util.concurrent.Callable;

class MpinDAO_Impl_GetMpinByEmailIdCallable implements Callable<MpinEntity> {
  public final RoomSQLiteQuery query;
  public final MpinDAO_Impl dao;

  public MpinDAO_Impl_GetMpinByEmailIdCallable(MpinDAO_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public MpinEntity call() throws Exception {
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      // Throws IllegalArgumentException if the result lacks any of these five columns, before any
      // row is read.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMPin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPin");
      final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
      final int _cursorIndexOfPinAuthEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinAuthEnabled");
      final int _cursorIndexOfFingerPrintAuthEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFingerPrintAuthEnabled");
      final MpinEntity _result;
      // Only the first row is used; any extra rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        final String _tmpMPin;
        _tmpMPin = _cursor.getString(_cursorIndexOfMPin);
        final String _tmpIv;
        _tmpIv = _cursor.getString(_cursorIndexOfIv);
        final boolean _tmpPinAuthEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPinAuthEnabled);
        // SQLite has no boolean type: 1 becomes true, 0 false, and any other nonzero value also
        // true.
        _tmpPinAuthEnabled = _tmp != 0;
        final boolean _tmpFingerPrintAuthEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFingerPrintAuthEnabled);
        _tmpFingerPrintAuthEnabled = _tmp_1 != 0;
        _result = new MpinEntity(_tmpEmail,_tmpMPin,_tmpIv,_tmpPinAuthEnabled,_tmpFingerPrintAuthEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      query.release();
    }
  }
}
