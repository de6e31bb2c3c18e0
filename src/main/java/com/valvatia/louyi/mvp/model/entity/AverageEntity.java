/*
 * Serializable pair of an integer id and an interval string, set through the constructor and
 * replaceable later by setters.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class AverageEntity implements Serializable {
    private int averageId;
    private String interval;

    /**
     * Declaring this constructor removes the implicit no-arg one, so callers must pass both
     * values.
     */
    public AverageEntity(int averageId, String interval) {
        this.averageId = averageId;
        this.interval = interval;
    }

    public int getAverageId() {
        return averageId;
    }

    public void setAverageId(int averageId) {
        this.averageId = averageId;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
