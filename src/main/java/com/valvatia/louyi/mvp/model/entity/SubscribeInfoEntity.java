/*
 * Read-only snapshot of one subscription record as received: seller and agency contacts, the
 * property and its address, the buyers and images, two areas, the down-payment ratio, money
 * amounts as preformatted strings, and millisecond times. Nothing in the class assigns the fields,
 * so they keep Java defaults (null, 0, 0.0) unless filled from outside.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SubscribeInfoEntity implements Serializable {
    private long id;//认购id
    private String seller;//出卖人
    private String contacts;//联系人
    private String contactsMobile;//联系电话
    private String agency;//代理机构
    private String agent;//代理联系人
    private String agentMobile;//代理联系电话
    private String buildName;//楼盘名
    private String address;//地址
    private List<BuyerInfoEntity> buyerInfos;//买受人 第一个为主买受人
    private double houseArea;//套内面积
    private double area;//建筑面积
    /**
     * percent is a plain double beside the string amounts, and nothing here checks it against
     * totalStr or moneyStr.
     */
    private double percent;//首付比例
    private String priceStr;//单价
    private String totalStr;//总价
    private String earnestStr;//定金
    private String moneyStr;//首付金额
    private long recordTime;//登记时间 毫秒
    private long signTime;//签约时间 毫秒
    private int type;//付款方式 0 一次性 1 分期
    private List<ImgInfoEntity> imgInfos;//图片

    public long getId() {
        return id;
    }

    public String getSeller() {
        return seller;
    }

    public String getContacts() {
        return contacts;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public String getAgency() {
        return agency;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The stored list itself is returned, not a copy, so a caller that changes it changes this
     * entity; it is null if nothing filled the field.
     */
    public List<BuyerInfoEntity> getBuyerInfos() {
        return buyerInfos;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public double getArea() {
        return area;
    }

    public double getPercent() {
        return percent;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public String getEarnestStr() {
        return earnestStr;
    }

    public String getMoneyStr() {
        return moneyStr;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public long getSignTime() {
        return signTime;
    }

    public int getType() {
        return type;
    }

    /**
     * Like getBuyerInfos, this hands out the stored list reference, which may be null.
     */
    public List<ImgInfoEntity> getImgInfos() {
        return imgInfos;
    }
}
