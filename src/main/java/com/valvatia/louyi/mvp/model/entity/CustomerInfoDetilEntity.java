/*
 * Full detail for one customer report: customer and building names, intention, an optional
 * adviser, a description, the creation time, the current progress index and the steps already
 * passed.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerInfoDetilEntity implements Serializable {
    private String customerName;//客户名
    private String customerMobile;//客户电话
    private int intention;//意向 0 强 1 一般 2 弱
    private String buildName;//楼盘名
    /**
     * This field can be null, so reading the adviser's name or phone needs a null check first.
     */
    private AdviserEntity adviser;//顾问 可为空
    private String desc;//描述
    private long createTime;//创建时间 毫秒
    private int currentState;//进度 customer_state 下标
    /**
     * Each StateEntity is one step already taken. The list is null if the field is absent from the
     * parsed data.
     */
    private List<StateEntity> stateList;//已走过的步骤

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public int getIntention() {
        return intention;
    }

    public String getBuildName() {
        return buildName;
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

    public int getCurrentState() {
        return currentState;
    }

    public List<StateEntity> getStateList() {
        return stateList;
    }
}
