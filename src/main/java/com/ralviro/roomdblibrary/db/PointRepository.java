/*
 * Wraps PointDao for callers. The constructor takes the DAO from the shared database. insertPoint,
 * deletePoints and updatePoints each run one DAO call on an AsyncTask worker thread, and
 * getAllPoint returns the DAO's LiveData list, fetched once and cached.
 */
package com.ralviro.roomdblibrary.db;

import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.ralviro.roomdblibrary.db.dao.PointDao;
import com.ralviro.roomdblibrary.db.entity.PointEntity;

import java.util.List;

/**
 * 仓库类主要负责：
 * 把"Room数据库-增删改查数据"的大量方法封装起来
 */

public class PointRepository {
    private PointDao mPointDao;
    /**
     * Created on the first getAllPoint call and reused afterwards, so every caller of the same
     * repository shares one LiveData.
     */
    private LiveData<List<PointEntity>> mAllPoints;

    public PointRepository(Context context) {
        AbstractAppDatabase db = AbstractAppDatabase.getDatabase(context);
        mPointDao = db.pointDao();
    }

    public void insertPoint(PointEntity pointEntity) {
        // Writes go to a background thread because Room by default rejects database work on the
        // main thread.
        new InsertPointAsync(mPointDao).execute(pointEntity);
    }

    public LiveData<List<PointEntity>> getAllPoint() {
        if (mAllPoints == null) {
            mAllPoints = mPointDao.getPointsByUpload();
        }
        return mAllPoints;
    }

    // ---------------- 对数据库的操作要放在非UI线程中 ----------------//

    private static class InsertPointAsync extends AsyncTask<PointEntity, Void, Long> {

        private PointDao mPointDao;

        InsertPointAsync(PointDao pointDao) {
            mPointDao = pointDao;
        }

        @Override
        protected Long doInBackground(final PointEntity... params) {
            // Only the first entity is inserted; any extra arguments given to execute are ignored.
            Long rowId = mPointDao.insertPoint(params[0]);
            return rowId;
        }

    }

    public void deletePoints(List<PointEntity> pointEntities) {
        // The list is copied into an array to fit AsyncTask's varargs. A null list throws here, on
        // the calling thread.
        new DeletePointsAsync(mPointDao).execute(pointEntities.toArray(new PointEntity[]{}));
    }

    private static class DeletePointsAsync extends AsyncTask<PointEntity, Void, Void> {

        private PointDao mPointDao;

        DeletePointsAsync(PointDao pointDao) {
            mPointDao = pointDao;
        }

        @Override
        protected Void doInBackground(final PointEntity... params) {
            mPointDao.deletes(params);
            return null;
        }
    }

    public void updatePoints(List<PointEntity> pointEntities) {
        // Uses the same array conversion as deletePoints; the update itself runs on the worker
        // thread.
        new UpdatePointAsync(mPointDao).execute(pointEntities.toArray(new PointEntity[]{}));
    }

    private static class UpdatePointAsync extends AsyncTask<PointEntity, Void, Void> {

        private PointDao mPointDao;

        UpdatePointAsync(PointDao pointDao) {
            mPointDao = pointDao;
        }

        @Override
        protected Void doInBackground(final PointEntity... params) {
            mPointDao.update(params);
            return null;
        }

    }

}
