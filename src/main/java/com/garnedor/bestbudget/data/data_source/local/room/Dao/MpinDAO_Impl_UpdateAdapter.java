/*
 * Binds an MpinEntity into a reusable UPDATE that locates a row by email and overwrites all five
 * columns; OR ABORT makes a constraint violation abort the statement and undo its changes.
 */
package com.garnedor.bestbudget.data.data_source.local.room.Dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity;

class MpinDAO_Impl_UpdateAdapter extends EntityDeletionOrUpdateAdapter<MpinEntity> {
  public MpinDAO_Impl_UpdateAdapter(RoomDatabase __db) {
    super(__db);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `MpinEntity` SET `email` = ?,`mPin` = ?,`iv` = ?,`isPinAuthEnabled` = ?,`isFingerPrintAuthEnabled` = ? WHERE `email` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, MpinEntity entity) {
    statement.bindString(1, entity.getEmail());
    statement.bindString(2, entity.getMPin());
    statement.bindString(3, entity.getIv());
    final int _tmp;
    _tmp = entity.isPinAuthEnabled() ? 1 : 0;
    statement.bindLong(4, _tmp);
    final int _tmp_1;
    _tmp_1 = entity.isFingerPrintAuthEnabled() ? 1 : 0;
    statement.bindLong(5, _tmp_1);
    // The sixth ? is the WHERE email and reuses the entity's own email, so only the row already
    // holding that email is updated, and the email column itself never changes.
    statement.bindString(6, entity.getEmail());
  }
}
