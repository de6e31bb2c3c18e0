// Stand-in for ShareAction of the Umeng share SDK (com.umeng.socialize). No share service is
// reached: share() writes what would be shared (platform, title, text, link, image) to the log and
// reports onStart, then onResult, to the callback.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String TAG = "ShareAction";

    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Log.i(TAG, "share to " + mPlatform + ": " + mWeb);
        if (mListener != null) {
            mListener.onResult(mPlatform);
        }
    }
}
