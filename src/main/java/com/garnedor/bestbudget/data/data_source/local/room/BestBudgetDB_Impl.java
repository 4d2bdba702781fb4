/*
 * Creates, checks and opens the app's SQLite database of three tables and hands out one DAO per
 * table. Room calls createOpenHelper, whose delegate creates the tables in a new file, compares
 * the live schema with the expected columns, and on open sets mDatabase and starts invalidation
 * tracking before any registered callbacks run. Each DAO getter builds its instance on first use
 * and caches it in a volatile field, so every caller of one getter shares a single object tied to
 * this database. clearAllTables empties all three tables in one transaction, then checkpoints and
 * compacts the file.
 */
package com.garnedor.bestbudget.data.data_source.local.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.BudgetDAO_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.MpinDAO_Impl;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO;
import com.garnedor.bestbudget.data.data_source.local.room.Dao.NotificationDAO_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of BestBudgetDB, written by hand in the shape room-compiler 2.6 gives
 * (no annotation processor runs in this build). The tables are those of MpinEntity,
 * NotificationEntity and BudgetEntity at version 2, with the columns and keys that the checked-in
 * DAO _Impl classes read and write. Room.databaseBuilder finds this class by its name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BestBudgetDB_Impl extends BestBudgetDB {
  // Cached DAO; volatile, so a thread that reads it as non-null outside the lock also sees a fully
  // built object.
  private volatile MpinDAO _mpinDAO;

  private volatile NotificationDAO _notificationDAO;

  private volatile BudgetDAO _budgetDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 2 is what RoomOpenHelper compares with the file's stored version to choose between
    // creating, migrating or plainly opening; the string after the delegate is the identity hash
    // it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Keyed by email, so each email holds at most one row; the two boolean flags are stored as
        // INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MpinEntity` (`email` TEXT NOT NULL, `mPin` TEXT NOT NULL, `iv` TEXT NOT NULL, `isPinAuthEnabled` INTEGER NOT NULL, `isFingerPrintAuthEnabled` INTEGER NOT NULL, PRIMARY KEY(`email`))");
        // AUTOINCREMENT means SQLite never reuses a deleted row's key; budgetId, action, actionId
        // and timeStamp may be NULL, every other column may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationEntity` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `iconResId` INTEGER NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `budgetId` TEXT, `action` TEXT, `actionId` TEXT, `timeStamp` INTEGER, `unread` INTEGER NOT NULL)");
        // budgetId is the key and lastUsed is the only column that may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BudgetEntity` (`budgetId` TEXT NOT NULL, `budgetName` TEXT NOT NULL, `currency` TEXT NOT NULL, `dateFormat` TEXT NOT NULL, `numberFormat` TEXT NOT NULL, `lastUsed` INTEGER, `isDefaultBudget` INTEGER NOT NULL, `ownerId` TEXT NOT NULL, `ownerName` TEXT NOT NULL, `memberCount` INTEGER NOT NULL, `isOwner` INTEGER NOT NULL, PRIMARY KEY(`budgetId`))");
        // The stored hash lets a later open detect a file built for another schema, so it must
        // equal the hash passed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c4bde701c4dc1651965daec841adaf8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the database destructively; every table created above must be
        // dropped here, or an old table would survive the IF NOT EXISTS creates and the next
        // validation would fail.
        db.execSQL("DROP TABLE IF EXISTS `MpinEntity`");
        db.execSQL("DROP TABLE IF EXISTS `NotificationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BudgetEntity`");
        // The callback list is read into a local once, so the null check and the loop see the same
        // list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Lets callbacks react to the wipe before the tables are created again.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only when the file is first created, after createAllTables, so callbacks see the
        // new, empty tables.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set and the tracker started before callbacks run, so a callback that
        // queries or observes through Room uses this connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before any migration runs; none of the three tables here is an
        // FTS table, and onPostMigrate restores nothing.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each table's expected layout is built and compared with what TableInfo.read finds on
        // disk; the first table that differs ends validation with an expected-versus-found
        // message. In each Column the boolean is NOT NULL and the number is the primary-key
        // position, 1 for the key column and 0 elsewhere, so email here matches PRIMARY
        // KEY(`email`) above.
        final HashMap<String, TableInfo.Column> _columnsMpinEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsMpinEntity.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpinEntity.put("mPin", new TableInfo.Column("mPin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpinEntity.put("iv", new TableInfo.Column("iv", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpinEntity.put("isPinAuthEnabled", new TableInfo.Column("isPinAuthEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMpinEntity.put("isFingerPrintAuthEnabled", new TableInfo.Column("isFingerPrintAuthEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMpinEntity = new TableInfo("MpinEntity", _columnsMpinEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMpinEntity = TableInfo.read(db, "MpinEntity");
        if (!_infoMpinEntity.equals(_existingMpinEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "MpinEntity(com.garnedor.bestbudget.data.data_source.local.room.entities.MpinEntity).\n"
                  + " Expected:\n" + _infoMpinEntity + "\n"
                  + " Found:\n" + _existingMpinEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsNotificationEntity = new HashMap<String, TableInfo.Column>(9);
        // Example: key is INTEGER, not null, position 1, matching `key` INTEGER PRIMARY KEY
        // AUTOINCREMENT NOT NULL; timeStamp below is marked nullable because its column lacks NOT
        // NULL, and adding NOT NULL on one side only would fail validation.
        _columnsNotificationEntity.put("key", new TableInfo.Column("key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("iconResId", new TableInfo.Column("iconResId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("budgetId", new TableInfo.Column("budgetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("actionId", new TableInfo.Column("actionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationEntity.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoNotificationEntity = new TableInfo("NotificationEntity", _columnsNotificationEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingNotificationEntity = TableInfo.read(db, "NotificationEntity");
        if (!_infoNotificationEntity.equals(_existingNotificationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationEntity(com.garnedor.bestbudget.data.data_source.local.room.entities.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotificationEntity + "\n"
                  + " Found:\n" + _existingNotificationEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsBudgetEntity = new HashMap<String, TableInfo.Column>(11);
        // The map is sized to the column count, 11 here; a column changed in createAllTables
        // without the same change here makes validation fail on every new file.
        _columnsBudgetEntity.put("budgetId", new TableInfo.Column("budgetId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("budgetName", new TableInfo.Column("budgetName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("dateFormat", new TableInfo.Column("dateFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("numberFormat", new TableInfo.Column("numberFormat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("lastUsed", new TableInfo.Column("lastUsed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("isDefaultBudget", new TableInfo.Column("isDefaultBudget", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("ownerId", new TableInfo.Column("ownerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("ownerName", new TableInfo.Column("ownerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("memberCount", new TableInfo.Column("memberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBudgetEntity.put("isOwner", new TableInfo.Column("isOwner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBudgetEntity = new TableInfo("BudgetEntity", _columnsBudgetEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBudgetEntity = TableInfo.read(db, "BudgetEntity");
        if (!_infoBudgetEntity.equals(_existingBudgetEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BudgetEntity(com.garnedor.bestbudget.data.data_source.local.room.entities.BudgetEntity).\n"
                  + " Expected:\n" + _infoBudgetEntity + "\n"
                  + " Found:\n" + _existingBudgetEntity);
        }
        // Reached only when all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8c4bde701c4dc1651965daec841adaf8", "");
    // The open helper gets the context, the file name and this callback; the factory taken from
    // the configuration decides which SQLite implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches exactly the three named tables and
    // notifies observers of writes to them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MpinEntity", "NotificationEntity", "BudgetEntity");
  }

  @Override
  public void clearAllTables() {
    // Room fails this call on the main thread unless the builder allowed main-thread queries,
    // since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so they commit together or, if one throws, none
      // commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MpinEntity`");
      _db.execSQL("DELETE FROM `NotificationEntity`");
      _db.execSQL("DELETE FROM `BudgetEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, rolling back if setTransactionSuccessful was not reached.
      super.endTransaction();
      // The full checkpoint writes the WAL back into the main file, and VACUUM then rebuilds it to
      // release freed pages; SQLite refuses VACUUM inside a transaction, so it is skipped while an
      // outer transaction is still open on this connection.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /** The DAOs build their own DateConverter, so none needs a converter instance from the builder. */
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MpinDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(NotificationDAO.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BudgetDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs and, below, no auto-migrations, so a version change depends only on
    // migrations or fallbacks the builder supplies.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MpinDAO mpinDao() {
    // Double-checked creation: the unlocked read serves the usual case, and the second check under
    // the lock stops two threads from each building an instance.
    if (_mpinDAO != null) {
      return _mpinDAO;
    }
    synchronized (this) {
      if (_mpinDAO == null) {
        _mpinDAO = new MpinDAO_Impl(this);
      }
      return _mpinDAO;
    }
  }

  @Override
  public NotificationDAO notificationDao() {
    if (_notificationDAO != null) {
      return _notificationDAO;
    }
    synchronized (this) {
      if (_notificationDAO == null) {
        _notificationDAO = new NotificationDAO_Impl(this);
      }
      return _notificationDAO;
    }
  }

  @Override
  public BudgetDAO budgetDao() {
    // Same double-checked pattern as mpinDao, locking on this database object.
    if (_budgetDAO != null) {
      return _budgetDAO;
    }
    synchronized (this) {
      if (_budgetDAO == null) {
        _budgetDAO = new BudgetDAO_Impl(this);
      }
      return _budgetDAO;
    }
  }
}
