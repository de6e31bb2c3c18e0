/*
 * Read-only record of one progress step with its description and time. Nothing in the class
 * assigns the fields, so they stay at defaults unless filled from outside.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class StateEntity implements Serializable {
    private int state;//步骤 customer_step 下标
    private String report;//描述
    private long time;//时间 毫秒

    public int getState() {
        return state;
    }

    public String getReport() {
        return report;
    }

    public long getTime() {
        return time;
    }
}
