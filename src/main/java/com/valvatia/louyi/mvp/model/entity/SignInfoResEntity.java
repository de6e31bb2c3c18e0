/*
 * Serializable response wrapper pairing one SignInfoEntity with its list of SignImgInfoEntity
 * images; both start null, and the getters return the stored references as they were set.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class SignInfoResEntity implements Serializable {
    private SignInfoEntity signInfo;//签名
    private List<SignImgInfoEntity> imgList;//图片

    public SignInfoEntity getSignInfo() {
        return signInfo;
    }

    public void setSignInfo(SignInfoEntity signInfo) {
        this.signInfo = signInfo;
    }

    public List<SignImgInfoEntity> getImgList() {
        return imgList;
    }

    public void setImgList(List<SignImgInfoEntity> imgList) {
        this.imgList = imgList;
    }
}
