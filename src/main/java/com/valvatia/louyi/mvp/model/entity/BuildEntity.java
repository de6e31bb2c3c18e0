/*
 * One building row in a list, carrying its id, name, address, average price, commission, distance,
 * image address and two display flags.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class BuildEntity implements Serializable {
    private long buildId;//楼盘id
    private String name;//楼盘名
    private String address;//地址
    private double average;//均价
    private String commission;//佣金
    private String distance;//距离
    private String imgUrl;//图片地址
    /**
     * isHot and isBamboo are int flags rather than booleans, so test them against 1. This class
     * defines no meaning for values other than 0 and 1.
     */
    private int isHot;//是否为 ‘ 热 ’ 0 否 1 是
    private int isBamboo;//是否为 ‘ 竹 ’ 0 否 1 是

    public long getBuildId() {
        return buildId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getAverage() {
        return average;
    }

    public String getCommission() {
        return commission;
    }

    public String getDistance() {
        return distance;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsBamboo() {
        return isBamboo;
    }
}
