/*
 * Declares Room access to the point_entity table. One point can be inserted and its row id
 * returned. Points can be deleted or updated by id. The points not yet uploaded can be watched as
 * LiveData, which Room refreshes when the table changes.
 */
package com.ralviro.roomdblibrary.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ralviro.roomdblibrary.db.entity.PointEntity;

import java.util.List;

@Dao
public interface PointDao {

    @Insert
    Long insertPoint(PointEntity pointEntity);

    @Delete
    void deletes(PointEntity... pointEntities);

    @Update
    void update(PointEntity... pointEntities);

    /**
     * The points not yet uploaded, in the order they were recorded.
     */
    @Query("SELECT * FROM point_entity WHERE upload = 0 ORDER BY id")
    LiveData<List<PointEntity>> getPointsByUpload();
}
