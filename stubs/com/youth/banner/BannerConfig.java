// Stands for BannerConfig of the com.youth.banner library: the banner style constants.
package com.youth.banner;

public class BannerConfig {
    /** One dot per page below the images, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
}
