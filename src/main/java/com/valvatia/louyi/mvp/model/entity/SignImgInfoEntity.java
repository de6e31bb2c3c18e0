package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class SignImgInfoEntity implements Serializable {
    private int type;//0 身份证 1 首签单 2 POS单 3 定金单 4 认购书 5 合同
    private String imgUrl;//图片地址

    public int getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
