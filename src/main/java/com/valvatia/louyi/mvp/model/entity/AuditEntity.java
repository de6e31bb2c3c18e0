/*
 * Serializable pair of a description string and a list of ImgInfoEntity records; both start null,
 * and the accessors store and return the references exactly as given.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class AuditEntity implements Serializable {
    private String desc;
    private List<ImgInfoEntity> imgList;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ImgInfoEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<ImgInfoEntity> imgList) {
        this.imgList = imgList;
    }
}
