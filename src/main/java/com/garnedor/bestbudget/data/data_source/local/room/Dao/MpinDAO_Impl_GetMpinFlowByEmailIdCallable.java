/*
 * Reads one MpinEntity for an observed query: each call runs the bound query, maps the first row
 * with its flags decoded from integers, or yields null when nothing matches, and closes its
 * cursor. The same RoomSQLiteQuery is kept across calls and released only in finalize, so call may
 * run many times with the same bound email.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

import java.util.concurrent.Callable;

class MpinDAO_Impl_GetMpinFlowByEmailIdCallable implements Callable<MpinEntity> {
  public final RoomSQLiteQuery query;
  public final MpinDAO_Impl dao;

  public MpinDAO_Impl_GetMpinFlowByEmailIdCallable(MpinDAO_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public MpinEntity call() throws Exception {
    final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
    try {
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfMPin = CursorUtil.getColumnIndexOrThrow(_cursor, "mPin");
      final int _cursorIndexOfIv = CursorUtil.getColumnIndexOrThrow(_cursor, "iv");
      final int _cursorIndexOfPinAuthEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPinAuthEnabled");
      final int _cursorIndexOfFingerPrintAuthEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isFingerPrintAuthEnabled");
      final MpinEntity _result;
      // Rows beyond the first are ignored; an empty result gives null rather than an exception.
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
        _tmpPinAuthEnabled = _tmp != 0;
        final boolean _tmpFingerPrintAuthEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFingerPrintAuthEnabled);
        // Nonzero means enabled, so a stored 1 reads as true and 0 as false.
        _tmpFingerPrintAuthEnabled = _tmp_1 != 0;
        _result = new MpinEntity(_tmpEmail,_tmpMPin,_tmpIv,_tmpPinAuthEnabled,_tmpFingerPrintAuthEnabled);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Only the cursor is closed here; releasing the query in this block would break the next
      // re-run of call.
      _cursor.close();
    }
  }

  // The flow re-runs this query on every table change, so it is released only once this callable is collected.
  @Override
  public void finalize() {
    query.release();
  }
}
