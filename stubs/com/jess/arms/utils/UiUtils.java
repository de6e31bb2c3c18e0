// Stands for the MVP framework's UiUtils (com.jess.arms): messages and navigation through the foreground
// activity, and screen metrics.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class UiUtils {
    private UiUtils() {
    }

    /**
     * Shows the text briefly over the foreground activity (or from the application when none is).
     */
    public static void SnackbarText(String message) {
        AppManager manager = AppManager.getAppManager();
        Activity activity = manager.getCurrentActivity();
        Context context = activity != null ? activity : manager.getApplication();
        // A Toast here, where the framework's SnackbarText has a Snackbar shown on the foreground
        // activity.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        Activity activity = manager.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            manager.getApplication().startActivity(intent);
        }
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        // The framework's version also calls setHasFixedSize(true) and sets a DefaultItemAnimator.
        recyclerView.setLayoutManager(layoutManager);
    }

    public static int getScreenHeidth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
