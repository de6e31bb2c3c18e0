/*
 * Turns each share outcome into a short toast built from the application context. Starting a share
 * shows nothing.
 */
package com.valvatia.louyi.common.base;

import android.widget.Toast;

import com.valvatia.louyi.common.WEApplication;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shows the outcome of a share as a short toast.
 */
public class ShareListener implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        show("分享已取消");
    }

    /**
     * Uses WEApplication.getContext(), so the toast needs the application to have been created.
     */
    private void show(String text) {
        Toast.makeText(WEApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
