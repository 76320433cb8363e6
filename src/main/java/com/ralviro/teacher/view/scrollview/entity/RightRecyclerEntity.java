/*
 * Pairs a username with a list of RightItemEntity cells, the same type that
 * RightScrollAdapter.setDatas takes. Getters and setters pass values through without checks or
 * copies, and the empty constructor leaves both fields null.
 */
package com.ralviro.teacher.view.scrollview.entity;

import java.util.List;

public class RightRecyclerEntity {
    String username;
    List<RightItemEntity> rightItemEntities;

    public RightRecyclerEntity() {
    }

    public RightRecyclerEntity(String username, List<RightItemEntity> rightItemEntities) {
        this.username = username;
        this.rightItemEntities = rightItemEntities;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<RightItemEntity> getRightItemEntities() {
        return rightItemEntities;
    }

    public void setRightItemEntities(List<RightItemEntity> rightItemEntities) {
        this.rightItemEntities = rightItemEntities;
    }
}
