/*
 * One page of buildings. hasNext is an int that is 0 on the last page, and the list can be empty.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class BuildListEntity implements Serializable {
    private List<BuildEntity> list;//楼盘列表
    private int hasNext;//是否有下一页 0 否

    public List<BuildEntity> getList() {
        return list;
    }

    public int getHasNext() {
        return hasNext;
    }
}
