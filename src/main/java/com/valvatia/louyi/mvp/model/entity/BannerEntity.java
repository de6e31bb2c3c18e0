/*
 * Banner slide that pairs an image address with the long id of the building it points to.
 */
package com.valvatia.louyi.mvp.model.entity;

import java.io.Serializable;

public class BannerEntity implements Serializable {
    private String imgUrl;//图片地址
    private long businessId;//楼盘id

    public String getImgUrl() {
        return imgUrl;
    }

    public long getBusinessId() {
        return businessId;
    }
}
