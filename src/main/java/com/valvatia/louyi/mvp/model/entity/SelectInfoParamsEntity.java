package com.valvatia.louyi.mvp.model.entity;

import com.valvatia.louyi.common.WEApplication;

import java.io.Serializable;

public class SelectInfoParamsEntity implements Serializable {

    /**
     * lat and lon have no default and stay 0.0 until a location is assigned.
     */
    public double lat; //location  纬度
    public double lon;//location  经度
    public int averAgeId=0;// 均价
    public int distanceId=0; //距离
    public int classifyId=0;//楼盘类型
    public int areaCode=0;//区域
    /**
     * Copied from WEApplication.currentCity when this object is built. Later changes to
     * currentCity do not reach an existing instance.
     */
    public String city= WEApplication.currentCity;//城市
    public int pageNo=1;// 页数
    public int pageSize=10;//每页大小
    public String keyword="";
}
