/*
 * Implements PointDao on a RoomDatabase. Each write runs a prepared statement through an adapter,
 * once per entity, inside one transaction. The query rereads point_entity into PointEntity objects
 * whenever Room's invalidation tracker reports a change to that table. The constructor builds the
 * three adapters once, and every call reuses them. Each write first calls
 * assertNotSuspendingTransaction, and it commits only if the adapter call returns without
 * throwing.
 */
package com.ralviro.roomdblibrary.db.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.ralviro.roomdblibrary.db.entity.PointEntity;
import java.lang.Exception;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PointDao_Impl implements PointDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PointEntity> __insertionAdapterOfPointEntity;

  private final EntityDeletionOrUpdateAdapter<PointEntity> __deletionAdapterOfPointEntity;

  private final EntityDeletionOrUpdateAdapter<PointEntity> __updateAdapterOfPointEntity;

  public PointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPointEntity = new EntityInsertionAdapter<PointEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next row id, while a
        // point with id 7 is inserted as 7. OR ABORT makes an existing id fail the statement.
        return "INSERT OR ABORT INTO `point_entity` (`id`,`content`,`upload`,`remark`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, which are the values the upload = 0 query tests.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
      }
    };
    this.__deletionAdapterOfPointEntity = new EntityDeletionOrUpdateAdapter<PointEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id only, and the other fields of the passed entity are ignored.
        return "DELETE FROM `point_entity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPointEntity = new EntityDeletionOrUpdateAdapter<PointEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the WHERE id is bound from the same getter, so a row
        // keeps its id.
        return "UPDATE OR ABORT `point_entity` SET `id` = ?,`content` = ?,`upload` = ?,`remark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PointEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getRemark() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRemark());
        }
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public Long insertPoint(final PointEntity pointEntity) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns. endTransaction then commits,
    // and after an exception it rolls back.
    __db.beginTransaction();
    try {
      // The new row id, boxed by the Long return type.
      long _result = __insertionAdapterOfPointEntity.insertAndReturnId(pointEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletes(final PointEntity... pointEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once per entity, and all of them share one transaction, so they are
      // committed together or not at all.
      __deletionAdapterOfPointEntity.handleMultiple(pointEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PointEntity... pointEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Works as deletes does, with one UPDATE per entity in a single transaction. An entity whose
      // id matches no row changes nothing.
      __updateAdapterOfPointEntity.handleMultiple(pointEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PointEntity>> getPointsByUpload() {
    final String _sql = "SELECT * FROM point_entity WHERE upload = 0 ORDER BY id";
    // The query takes no arguments, so the statement is acquired with 0 bind slots, and it is kept
    // as long as the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again after any write to point_entity through this database. false means
    // the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"point_entity"}, false, new Callable<List<PointEntity>>() {
      @Override
      public List<PointEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "upload");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // Sized from the cursor's row count. With no unuploaded points the list is empty, never
          // null.
          final List<PointEntity> _result = new ArrayList<PointEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PointEntity _item;
            _item = new PointEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final boolean _tmpUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUpload);
            // Any nonzero value reads as true.
            _tmpUpload = _tmp != 0;
            _item.setUpload(_tmpUpload);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item.setRemark(_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's pool once the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
