/*
 * Read-only identity verification record holding the status, the role, the ID card and store
 * numbers, the two ID card image addresses, the company name and the business licence image.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class AuthInfoEntity implements Serializable {
    private int authStatus;//认证状态 0 未认证 1 认证中 2 已认证 3 认证失败
    /**
     * Compare role with 0 rather than with a specific organization value, since the role codes
     * give 0 alone to individuals.
     */
    private int role;//角色 0 个人 其他 机构
    private String idCard;//身份证号
    private String storeNum;//门店编号
    private String faceImg;//身份证正面
    private String inverseImg;//身份证背面
    private String company;//公司名称
    private String businessLicenceImg;//营业执照

    public int getAuthStatus() {
        return authStatus;
    }

    public int getRole() {
        return role;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getFaceImg() {
        return faceImg;
    }

    public String getInverseImg() {
        return inverseImg;
    }

    public String getCompany() {
        return company;
    }

    public String getBusinessLicenceImg() {
        return businessLicenceImg;
    }
}
