/*
 * Mutable parameter holder for submitting a new subscription, or editing one when subId is set. It
 * carries the same kinds of data as SubscribeInfoEntity, but areas and money amounts are doubles
 * rather than strings, and the buyers travel as one string rather than a list. Every accessor is a
 * plain field read or write with no validation, so any field a caller does not set keeps its Java
 * default (0, 0.0 or null).
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Numbers left unset are sent as their default text (0 / 0.0).
 */
public class SubscribeInfoParmerEntity implements Serializable {
    private long customerId;//客户id
    /**
     * subId stays 0 until setSubId is called; nothing here treats 0 specially.
     */
    private long subId;//认购id 修改时使用
    private String seller;//出卖人
    private String contacts;//联系人
    private String contactsMobile;//联系电话
    private String agency;//代理机构
    private String agent;//代理联系人
    private String agentMobile;//代理联系电话
    private String buildName;//楼盘名
    private String address;//地址
    private double houseArea;//套内面积
    private double area;//建筑面积
    /**
     * price, total and earnest are stored independently; setting price to 10000.0 does not touch
     * total or earnest.
     */
    private double price;//单价
    private double total;//总价
    private double earnest;//定金
    /**
     * type is a bare int; setType accepts any value, not only the two codes named in the field
     * comment.
     */
    private int type;//付款方式 0 一次性 1 分期
    /**
     * recordTime and signTime are stored as given with no unit check; the matching fields of
     * SubscribeInfoEntity hold milliseconds.
     */
    private long recordTime;//登记时间
    private long signTime;//签约时间
    /**
     * percent and money are separate fields, and nothing here derives the down payment from total
     * and percent, so keeping them consistent is the caller's job.
     */
    private double percent;//首付比例
    private double money;//首付金额
    /**
     * Because buyers is a String rather than a list, the buyer list has to be turned into text
     * before setBuyers is called; this class does not check that the text is valid JSON.
     */
    private String buyers;//买受人 JSON

    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public long getSubId() {
        return subId;
    }

    public void setSubId(long subId) {
        this.subId = subId;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getContactsMobile() {
        return contactsMobile;
    }

    public void setContactsMobile(String contactsMobile) {
        this.contactsMobile = contactsMobile;
    }

    public String getAgency() {
        return agency;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public String getAgent() {
        return agent;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getHouseArea() {
        return houseArea;
    }

    public void setHouseArea(double houseArea) {
        this.houseArea = houseArea;
    }

    public double getArea() {
        return area;
    }

    public void setArea(double area) {
        this.area = area;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getEarnest() {
        return earnest;
    }

    public void setEarnest(double earnest) {
        this.earnest = earnest;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public long getSignTime() {
        return signTime;
    }

    public void setSignTime(long signTime) {
        this.signTime = signTime;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getBuyers() {
        return buyers;
    }

    public void setBuyers(String buyers) {
        this.buyers = buyers;
    }
}
