/*
 * Serializable set of filter option lists for area, average price, classification, distance and
 * city choices. Each list starts as an empty ArrayList, so a fresh instance can be iterated
 * without null checks. The setters assign whatever they receive, including null, and the getters
 * hand back the same list objects, so a caller that adds to a returned list changes this entity's
 * state.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectSourceInfoEntity implements Serializable {
    /**
     * An eager empty list rather than null, so size() is 0 until something fills or replaces it.
     */
    private List<AreaEntity> areaEntityList = new ArrayList<>();//区域
    private List<AverageEntity> averageEntities = new ArrayList<>();//均价
    private List<ClassifyEntity> classifyEntities = new ArrayList<>();//分类
    private List<DistanceEntity> distanceEntities = new ArrayList<>();//距离
    private List<CityEntity> cityEntities = new ArrayList<>();//城市


    public List<AreaEntity> getAreaEntityList() {
        return areaEntityList;
    }

    public void setAreaEntityList(List<AreaEntity> areaEntityList) {
        this.areaEntityList = areaEntityList;
    }

    public List<AverageEntity> getAverageEntities() {
        return averageEntities;
    }

    public void setAverageEntities(List<AverageEntity> averageEntities) {
        this.averageEntities = averageEntities;
    }

    public List<ClassifyEntity> getClassifyEntities() {
        return classifyEntities;
    }

    public void setClassifyEntities(List<ClassifyEntity> classifyEntities) {
        this.classifyEntities = classifyEntities;
    }

    public List<DistanceEntity> getDistanceEntities() {
        return distanceEntities;
    }

    public void setDistanceEntities(List<DistanceEntity> distanceEntities) {
        this.distanceEntities = distanceEntities;
    }

    public List<CityEntity> getCityEntities() {
        return cityEntities;
    }

    public void setCityEntities(List<CityEntity> cityEntities) {
        this.cityEntities = cityEntities;
    }
}
