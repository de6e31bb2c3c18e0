// Stands for the image loader type of the com.youth.banner library: shows one banner image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /** Loads the image that path names (a URL, for example) into imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
