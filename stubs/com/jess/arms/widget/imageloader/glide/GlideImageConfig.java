// Stands for the MVP framework's GlideImageConfig (com.jess.arms): what ImageLoader loads where.
package com.jess.arms.widget.imageloader.glide;

import android.widget.ImageView;

public class GlideImageConfig {
    private final String url;
    private final ImageView imageView;
    private final int placeholder;
    private final ImageView[] imageViews;

    private GlideImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.imageViews = builder.imageViews;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * A drawable resource id, 0 for none.
     */
    public int getPlaceholder() {
        return placeholder;
    }

    public ImageView[] getImageViews() {
        return imageViews;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private ImageView[] imageViews = new ImageView[0];

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder imageViews(ImageView... imageViews) {
            this.imageViews = imageViews;
            return this;
        }

        public GlideImageConfig build() {
            return new GlideImageConfig(this);
        }
    }
}
