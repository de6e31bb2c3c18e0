/*
 * Holds the signed-in user's profile and login credential. userId has a getter but no setter, so
 * outside code can read it but never change it through this class; every other field has a plain
 * getter and setter with no checks.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

/**
 * Stored as encrypted JSON by UserInfoManager, so every field here is read back from that JSON.
 */
public class UserInfo implements Serializable {
    /**
     * With no setUserId, a new instance reports 0 until the field is filled by deserialization or
     * reflection.
     */
    private long userId;//用户id 0 未登录
    private String token;//登录凭证
    private String mobile;//手机号
    private String name;//真实姓名
    private String nickName;//昵称
    private String email;//邮箱
    private String headImg;//头像地址
    /**
     * auth and role are plain ints, and their setters accept any value, not only the codes listed
     * in the field comments.
     */
    private int auth;//认证状态 0 未认证 1 认证中 2 已认证 3 认证失败
    private int role;//角色 0 个人 1 机构
    private String resourceKey;//头像资源key

    public long getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * setToken replaces the credential in place, so every holder of this same instance sees the
     * new token at once.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void setResourceKey(String resourceKey) {
        this.resourceKey = resourceKey;
    }
}
