/*
 * Data for editing a customer report. It flattens the customer, the chosen building with its
 * commission and distance, and the adviser into one object.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class ModifyCustomerEntity implements Serializable {
    private String customerName;//客户名
    private String customerMobile;//客户电话
    private int intention;//意向 0 强 1 一般 2 弱
    private long buildId;//楼盘id
    private String buildName;//楼盘名
    private String commission;//佣金
    private String distance;//距离
    /**
     * adviserId is an int while buildId is a long, matching the id types in AdviserEntity and
     * BuildEntity.
     */
    private int adviserId;//顾问id
    /**
     * name and mobile belong to the adviser, not the customer; the customer's details are in
     * customerName and customerMobile.
     */
    private String name;//顾问名
    private String mobile;//顾问电话

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public int getIntention() {
        return intention;
    }

    public long getBuildId() {
        return buildId;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getCommission() {
        return commission;
    }

    public String getDistance() {
        return distance;
    }

    public int getAdviserId() {
        return adviserId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
