// Stand-in for UMShareAPI of the Umeng share SDK (com.umeng.socialize). ShareAction reports its
// outcome at once, so no activity result is left to finish a share.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
