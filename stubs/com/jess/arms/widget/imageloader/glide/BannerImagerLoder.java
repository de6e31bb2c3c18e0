// Stands for the MVP framework's BannerImagerLoder (com.jess.arms): shows banner entries through the ImageLoader.
package com.jess.arms.widget.imageloader.glide;

import android.content.Context;
import android.widget.ImageView;

import com.jess.arms.widget.imageloader.ImageLoader;

public class BannerImagerLoder extends com.youth.banner.loader.ImageLoader {
    private final ImageLoader mImageLoader;

    public BannerImagerLoder(ImageLoader imageLoader) {
        this.mImageLoader = imageLoader;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        mImageLoader.loadImage(context, GlideImageConfig.builder().url((String) path).imageView(imageView).build());
    }
}
