/*
 * A customer's record for one building, with step and progress indexes, intention level, an
 * optional adviser, a description and the creation time.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class CustomerBuildItemInfoEntity implements Serializable {
    private long customerId;//客户id
    private String buildName;//楼盘名
    private int state;//步骤 customer_step 下标
    private int currentState;//进度 customer_state 下标
    private int intention;//意向 0 强 1 一般 2 弱
    /**
     * This field is null when no adviser is set, so check it before reading the adviser's name or
     * phone.
     */
    private AdviserEntity adviser;//顾问 可为空
    private String desc;//描述
    /**
     * The value is in milliseconds, so it can be passed straight to new Date(createTime).
     */
    private long createTime;//创建时间 毫秒

    public long getCustomerId() {
        return customerId;
    }

    public String getBuildName() {
        return buildName;
    }

    public int getState() {
        return state;
    }

    public int getCurrentState() {
        return currentState;
    }

    public int getIntention() {
        return intention;
    }

    public AdviserEntity getAdviser() {
        return adviser;
    }

    public String getDesc() {
        return desc;
    }

    public long getCreateTime() {
        return createTime;
    }
}
