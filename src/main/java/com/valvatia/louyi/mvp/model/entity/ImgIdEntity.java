/*
 * Serializable wrapper around a single long image id, which reads 0 until set.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class ImgIdEntity implements Serializable{
    private long imgId;

    public long getImgId() {
        return imgId;
    }

    public void setImgId(long imgId) {
        this.imgId = imgId;
    }
}
