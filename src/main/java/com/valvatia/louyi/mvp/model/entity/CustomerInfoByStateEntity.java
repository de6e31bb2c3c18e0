/*
 * Customer row for a list filtered by step, holding the customer and building names, the remaining
 * valid days, the creation time, the step index and the intention.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class CustomerInfoByStateEntity implements Serializable {
    private long customerId;//客户id
    private String customerName;//客户名
    private String customerMobile;//客户电话
    private String buildName;//楼盘名
    /**
     * This is a count of days, not a date; at 0 no valid days remain.
     */
    private int invalidDay;//剩余有效天数
    /**
     * Milliseconds since the epoch, unlike invalidDay, which counts days.
     */
    private long createTime;//创建时间 毫秒
    private int state;//步骤 customer_step 下标
    private int intention;//意向 0 强 1 一般 2 弱

    public long getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public String getBuildName() {
        return buildName;
    }

    public int getInvalidDay() {
        return invalidDay;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getState() {
        return state;
    }

    public int getIntention() {
        return intention;
    }
}
