/*
 * Building-type filter option created through its constructor. A classifyId of 0 is the all-types
 * choice, matching areaCode 0 in AreaEntity.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class ClassifyEntity implements Serializable {
    private int classifyId;//楼盘类型id 0 全部
    private String classifyName;//楼盘类型

    public ClassifyEntity(int classifyId, String classifyName) {
        this.classifyId = classifyId;
        this.classifyName = classifyName;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }
}
