/*
 * Maps one row of point_entity: a generated id, the content text, the upload flag and a remark. An
 * id of 0 marks a point not yet stored, because the insert turns it into NULL and SQLite picks the
 * id. upload is stored as 1 or 0, and the points with 0 are the ones getPointsByUpload returns.
 */
package com.ralviro.roomdblibrary.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One recorded usage point. content is the point's JSON text; upload tells whether the server
 * has received it.
 */
@Entity(tableName = "point_entity")
public class PointEntity {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "content")
    private String content;

    @ColumnInfo(name = "upload")
    private boolean upload;

    @ColumnInfo(name = "remark")
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isUpload() {
        return upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
