// Stand-in for UMImage of the Umeng share SDK (com.umeng.socialize): an image from a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final Context mContext;
    private final int mResId;

    public UMImage(Context context, int resId) {
        mContext = context;
        mResId = resId;
    }

    @Override
    public String toString() {
        return mContext.getResources().getResourceName(mResId);
    }
}
