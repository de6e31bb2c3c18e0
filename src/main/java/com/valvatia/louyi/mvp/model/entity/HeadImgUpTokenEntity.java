/*
 * Upload credential pair for a profile picture, made of a token and the target file key.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class HeadImgUpTokenEntity implements Serializable {
    private String upToken;//七牛上传凭证
    private String key;//文件名 为空时由七牛命名

    public String getUpToken() {
        return upToken;
    }

    public String getKey() {
        return key;
    }
}
