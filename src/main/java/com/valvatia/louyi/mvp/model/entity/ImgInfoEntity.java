/*
 * Wraps a single image address, read through its one getter.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class ImgInfoEntity implements Serializable {
    private String imgUrl;//图片地址

    public String getImgUrl() {
        return imgUrl;
    }
}
