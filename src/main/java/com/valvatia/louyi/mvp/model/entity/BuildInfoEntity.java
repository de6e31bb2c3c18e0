/*
 * Serializable record of one building listing: location, price, layout, developer, opening and
 * handover times, capacity, loan and property-management details. Each private field has a plain
 * getter and setter, with no validation, conversion or derived value. Numbers default to zero and
 * Strings to null until set, so an unset count or price cannot be told apart from a real zero.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class BuildInfoEntity implements Serializable {
    /**
     * Kept as a String like the latitude, so any map or distance calculation has to parse it
     * first; a null or non-numeric value is stored without complaint.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private double average;//均价
    private String name;//楼盘名 String  楼盘名
    private String address;//详细地址 String  地址
    private String rules;//规划 String  规划（房屋类型
    private String houseType;//户型 String
    private String sellingPoint;//卖点 String  卖点
    private String area;//房源面积 String  50-70平
    private String developers;//开发商 String  开发商
    /**
     * A raw long with no unit or format applied here; it reads 0 when absent, so the display layer
     * has to decide how to treat zero.
     */
    private long openTime;//开盘时间 Long  开盘时间
    private long handTime;//交房时间 Long  交房时间
    private String decorate;//装修 String  三房/毛坯
    /**
     * A numeric double, whereas area above is a free-text String, so only this one can be compared
     * or summed without parsing.
     */
    private double acreage;//总面积 20201平
    private int households;//总户数 Int  总户数
    /**
     * A count held as an int, while carportPercent next to it is a String; nothing in this class
     * computes one from the other.
     */
    private int carport;//车位 Int  车位
    private String carportPercent;//车位比 String  车位比
    private String greenRate;//绿化率 String  绿化率
    private int term;//贷款年限 Int  贷款年限
    private String acreageRate;//容积率 String  容积率
    private String bank;//银行 String  银行
    private String property;//物业 String  物业
    /**
     * A double that reads 0.0 when absent, the same as average.
     */
    private double propertyMoney;//物业费 Double  物业费
    /**
     * Kept as an int rather than a boolean, and the setter accepts any value, so a check against 1
     * and a check for nonzero give different answers when a value other than 0 or 1 arrives.
     */
    private int isBamboo;//是否为 ‘ 竹 ’ 0 否 1 是
    /**
     * Uses the same 0/1 int convention as isBamboo, with no range checking either.
     */
    private int isHot;//是否为 ‘ 热 ’ 0 否 1 是

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public int getIsBamboo() {
        return isBamboo;
    }

    public void setIsBamboo(int isBamboo) {
        this.isBamboo = isBamboo;
    }

    public double getAverage() {
        return average;
    }

    public void setAverage(double average) {
        this.average = average;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getSellingPoint() {
        return sellingPoint;
    }

    public void setSellingPoint(String sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getDevelopers() {
        return developers;
    }

    public void setDevelopers(String developers) {
        this.developers = developers;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public long getHandTime() {
        return handTime;
    }

    public void setHandTime(long handTime) {
        this.handTime = handTime;
    }

    public String getDecorate() {
        return decorate;
    }

    public void setDecorate(String decorate) {
        this.decorate = decorate;
    }

    public double getAcreage() {
        return acreage;
    }

    public void setAcreage(double acreage) {
        this.acreage = acreage;
    }

    public int getHouseholds() {
        return households;
    }

    public void setHouseholds(int households) {
        this.households = households;
    }

    public int getCarport() {
        return carport;
    }

    public void setCarport(int carport) {
        this.carport = carport;
    }

    public String getCarportPercent() {
        return carportPercent;
    }

    public void setCarportPercent(String carportPercent) {
        this.carportPercent = carportPercent;
    }

    public String getGreenRate() {
        return greenRate;
    }

    public void setGreenRate(String greenRate) {
        this.greenRate = greenRate;
    }

    public int getTerm() {
        return term;
    }

    public void setTerm(int term) {
        this.term = term;
    }

    public String getAcreageRate() {
        return acreageRate;
    }

    public void setAcreageRate(String acreageRate) {
        this.acreageRate = acreageRate;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public double getPropertyMoney() {
        return propertyMoney;
    }

    public void setPropertyMoney(double propertyMoney) {
        this.propertyMoney = propertyMoney;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
