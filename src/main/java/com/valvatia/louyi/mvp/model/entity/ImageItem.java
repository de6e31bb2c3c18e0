package com.valvatia.louyi.mvp.model.entity;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * A picture shown in the image grids. The bitmap is transient: a Bitmap is not serializable.
 */
public class ImageItem implements Serializable {
    private String imagePath;//本地路径或网络地址
    private transient Bitmap bitmap;//缩略图

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
