/*
 * Customer name, phone and initial letter. setInitial lets a caller place the customer under a
 * different section letter than the parsed one.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class CustomerInfoEntity implements Serializable {
    private String initial;//首字母
    private String name;//客户名
    private String mobile;//客户电话

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }
}
