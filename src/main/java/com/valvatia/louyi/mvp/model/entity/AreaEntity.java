/*
 * Area filter option built through its constructor and read back through its getters. An areaCode
 * of 0 stands for the catch-all choice, so AreaEntity(0, name) can head a list of real areas.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class AreaEntity implements Serializable {
    private int areaCode;//区域编码 0 全部
    private String areaName;//区域名

    public AreaEntity(int areaCode, String areaName) {
        this.areaCode = areaCode;
        this.areaName = areaName;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }
}
