/*
 * Read-only record of one signing as received: preformatted unit and total prices, a payment-type
 * code and three millisecond times. Nothing in the class assigns its fields, so they keep Java
 * defaults (0, null) unless filled from outside, for example by deserialization.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class SignInfoEntity implements Serializable {
    private long id;//签约id
    private String priceStr;//单价
    private String totalStr;//总价
    private int type;//付款方式 0 一次性 其他 分期
    private long startTime;//开始时间 毫秒
    private long endTime;//结束时间 毫秒
    private long leadTime;//付款时间 毫秒

    public long getId() {
        return id;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public int getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getLeadTime() {
        return leadTime;
    }
}
