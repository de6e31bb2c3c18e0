/*
 * Serializable pair of an integer id and an interval label, built through its two-argument
 * constructor and changed afterwards only by setters; it has the same shape as AverageEntity.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class DistanceEntity implements Serializable {
   private int distanceId;
   private String interval;

    public DistanceEntity(int distanceId, String interval) {
        this.distanceId = distanceId;
        this.interval = interval;
    }

    public int getDistanceId() {
        return distanceId;
    }

    public void setDistanceId(int distanceId) {
        this.distanceId = distanceId;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
