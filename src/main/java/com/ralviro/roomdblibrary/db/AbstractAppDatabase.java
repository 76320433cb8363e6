/*
 * Declares the Room database that holds the point_entity table and hands out one process-wide
 * instance. getDatabase builds it lazily under a class lock, and callers reach the data through
 * pointDao.
 */
package com.ralviro.roomdblibrary.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralviro.roomdblibrary.db.dao.PointDao;
import com.ralviro.roomdblibrary.db.entity.PointEntity;

/**
 * AppDatabase在类前加了 "@Database"注解，表示此类是用来描述数据库的。
 * 其中，entities用来制定数据库表，相当于sql语句中的"create table"。version用来改变数据库表结构，也就是改变了之前的声明，
 * 如果不加这个version，就算增加了数据表或者字段的代码，程序运行依然会出错，label:  版本和迁移数据
 * exportSchema用来指定是否输出记录当前数据表结构的json文件,存放在指定目录（如果不设置目录，会提示错误），文件命名形式为：版本号.json
 */
@Database(entities = {PointEntity.class}, version = 1, exportSchema = true)
public abstract class AbstractAppDatabase extends RoomDatabase {
    public abstract PointDao pointDao();

    private static final String SQLITE_DB_NAME = "point_ytw_teacher.db";

    // volatile makes the fully built instance visible to threads that take the fast path in
    // getDatabase and skip the synchronized block.
    private static volatile AbstractAppDatabase INSTANCE;

    static AbstractAppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AbstractAppDatabase.class) {
                if (INSTANCE == null) {
                    // The application context is passed so the database singleton never keeps an
                    // Activity or other short-lived context alive.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AbstractAppDatabase.class, SQLITE_DB_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
