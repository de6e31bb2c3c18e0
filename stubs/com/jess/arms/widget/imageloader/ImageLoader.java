// Stands for the MVP framework's ImageLoader (com.jess.arms): loads and clears images with Glide 3.
package com.jess.arms.widget.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;

public class ImageLoader {

    /**
     * Loads the config's url (a network URL or a local file path) into its imageView, showing the
     * placeholder (when given) until then.
     */
    public void loadImage(Context ctx, GlideImageConfig config) {
        Glide.with(ctx)
                .load(config.getUrl())
                .placeholder(config.getPlaceholder())
                .into(config.getImageView());
    }

    /**
     * Cancels the requests on the config's imageViews and clears their images.
     */
    public void clear(Context ctx, GlideImageConfig config) {
        for (ImageView imageView : config.getImageViews()) {
            Glide.clear(imageView);
        }
    }
}
