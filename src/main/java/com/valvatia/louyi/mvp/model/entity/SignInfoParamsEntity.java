/*
 * Mutable request parameters for creating a signing or editing one by signId. Each field has a
 * plain getter and setter with no checks, so any value a caller never sets is sent as its Java
 * default. Unlike SignInfoEntity, the prices here are doubles rather than preformatted strings.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class SignInfoParamsEntity implements Serializable {
    private long signId;//签约id 修改时使用
    private long customerId;//客户id
    private long startTime;//开始时间
    private long endTime;//结束时间
    private long leadTime;//付款时间
    /**
     * type is a bare int, so the setter accepts any value, not just the two codes in the field
     * comment.
     */
    private int type;//付款方式 0 一次性 1 分期
    /**
     * price and total are independent, so setting one never changes the other; for example
     * setPrice(10000.0) leaves total at whatever it held before.
     */
    private double price;//单价
    private double total;//总价

    public long getSignId() {
        return signId;
    }

    public void setSignId(long signId) {
        this.signId = signId;
    }

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getLeadTime() {
        return leadTime;
    }

    public void setLeadTime(long leadTime) {
        this.leadTime = leadTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
