/*
 * One customer's name and phone together with the buildings reported for them, each a
 * CustomerBuildItemInfoEntity. The getters keep the lowercase c prefix, as in getcName and
 * getcMobile.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CustomerBuildInfoEntity implements Serializable {
    private String cName;//客户名
    private String cMobile;//客户电话
    private List<CustomerBuildItemInfoEntity> list;//报备的楼盘

    public String getcName() {
        return cName;
    }

    public String getcMobile() {
        return cMobile;
    }

    public List<CustomerBuildItemInfoEntity> getList() {
        return list;
    }
}
