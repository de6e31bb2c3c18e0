/*
 * Mutable location result holding a status, a failure text, the city and the coordinates, each set
 * and read through a matching getter and setter.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Filled by LocationManager; state 1 means the location failed and describe says why.
 */
public class LocationEntity implements Serializable {
    /**
     * Check state first. On failure the city and coordinates may be left unset, as null and 0.0,
     * and 0.0 is a real point on the map rather than a missing value.
     */
    private int state;//定位状态 0 成功 1 失败
    private String describe;//失败描述
    private String city;//城市
    private double latitude;//纬度
    private double longitude;//经度

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
