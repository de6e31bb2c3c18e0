/*
 * Getter-only twin of BuyerEntity with the same five field names, so one JSON shape can be written
 * through BuyerEntity's setters and read back through this class.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class BuyerInfoEntity implements Serializable {
    private String idCard;//身份证号
    private String name;//姓名
    private String mobile;//电话
    private String client;//委托人
    private String clientIdcard;//委托人身份证号

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getClient() {
        return client;
    }

    public String getClientIdcard() {
        return clientIdcard;
    }
}
