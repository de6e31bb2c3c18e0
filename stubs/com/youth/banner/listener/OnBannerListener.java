// Stands for OnBannerListener of the com.youth.banner library: a click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** position is the index of the clicked image in the list given to setImages. */
    void OnBannerClick(int position);
}
