/*
 * Concrete Room database for AbstractAppDatabase. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops and checks the point_entity table and records an identity hash.
 * createInvalidationTracker watches that table so observed queries refresh, and pointDao lazily
 * builds one PointDao_Impl. clearAllTables empties the table off the main thread.
 */
package com.ralviro.roomdblibrary.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ralviro.roomdblibrary.db.dao.PointDao;
import com.ralviro.roomdblibrary.db.dao.PointDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AbstractAppDatabase_Impl extends AbstractAppDatabase {
  /**
   * volatile lets the double-checked creation in pointDao publish a fully built DAO.
   */
  private volatile PointDao _pointDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version, matching version = 1 in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only when the database file is new. The hash written to room_master_table equals
        // the first hash passed to RoomOpenHelper below, and later opens compare against it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `point_entity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `upload` INTEGER NOT NULL, `remark` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"d4d0575d741f68318dd08b2d77cdbb4e\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `point_entity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so those
        // callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // After a migration, the expected layout is compared with what TableInfo.read finds. Each
        // Column gives name, type, not-null flag and primary key position, so only id has key
        // position 1. Any difference throws, with both layouts in the message.
        final HashMap<String, TableInfo.Column> _columnsPointEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsPointEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsPointEntity.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsPointEntity.put("upload", new TableInfo.Column("upload", "INTEGER", true, 0));
        _columnsPointEntity.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointEntity = new TableInfo("point_entity", _columnsPointEntity, _foreignKeysPointEntity, _indicesPointEntity);
        final TableInfo _existingPointEntity = TableInfo.read(_db, "point_entity");
        if (! _infoPointEntity.equals(_existingPointEntity)) {
          throw new IllegalStateException("Migration didn't properly handle point_entity(com.ralviro.roomdblibrary.db.entity.PointEntity).\n"
                  + " Expected:\n" + _infoPointEntity + "\n"
                  + " Found:\n" + _existingPointEntity);
        }
      }
    }, "d4d0575d741f68318dd08b2d77cdbb4e", "f41a49231beff7dab369b52327498b0f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "point_entity");
  }

  @Override
  public void clearAllTables() {
    // A call from the main thread fails here, before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `point_entity`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM come after endTransaction because SQLite cannot VACUUM inside a
      // transaction. The inTransaction check skips VACUUM while an outer transaction is still
      // open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PointDao pointDao() {
    // The unlocked first read avoids locking once the DAO exists. The second check inside the lock
    // stops two threads from creating separate instances.
    if (_pointDao != null) {
      return _pointDao;
    } else {
      synchronized(this) {
        if(_pointDao == null) {
          _pointDao = new PointDao_Impl(this);
        }
        return _pointDao;
      }
    }
  }
}
