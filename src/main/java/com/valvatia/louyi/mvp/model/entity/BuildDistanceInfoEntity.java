/*
 * Commission and distance for one building, both kept as strings and not parsed into numbers here.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class BuildDistanceInfoEntity implements Serializable {
    private String commission;//佣金
    private String distance;//距离

    public String getCommission() {
        return commission;
    }

    public String getDistance() {
        return distance;
    }
}
