package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Sent as JSON (Gson), so the field names are the keys the server reads.
 */
public class BuyerEntity implements Serializable {
    private String idCard;//身份证号
    private String name;//姓名
    private String mobile;//电话
    private String client;//委托人
    private String clientIdcard;//委托人身份证号

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public void setClientIdcard(String clientIdcard) {
        this.clientIdcard = clientIdcard;
    }
}
