// Replaces StyledDialog of the com.hss01248.dialog library: a tracked loading dialog and a
// two-button alert, built on android.app.Dialog and AlertDialog; it also holds the app's context.
package com.hss01248.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hss01248.dialog.interfaces.MyDialogListener;

public class StyledDialog {
    /** The application context, set by init at start-up. */
    public static Context context;

    /** The loading dialog on screen, if any. */
    private static Dialog sLoading;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static Config buildLoading(Context ctx, String msg) {
        return new Config(ctx, null, msg, null);
    }

    public static Config buildIosAlert(Context ctx, String title, String msg, MyDialogListener listener) {
        return new Config(ctx, title, msg, listener);
    }

    /** Dismisses the loading dialog on screen and forgets it; does nothing when there is none. */
    public static void dismissLoading() {
        Dialog dialog = sLoading;
        sLoading = null;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Config {
        private final Context mContext;
        private final String mTitle;
        private final String mMsg;
        private final MyDialogListener mListener;
        private String mFirstText;
        private String mSecondText;
        private int mTitleSize = 17;
        private int mMsgSize = 14;
        private int mFirstColor;
        private int mSecondColor;

        Config(Context context, String title, String msg, MyDialogListener listener) {
            mContext = context;
            mTitle = title;
            mMsg = msg;
            mListener = listener;
        }

        public Config setBtnText(String first, String second) {
            mFirstText = first;
            mSecondText = second;
            return this;
        }

        public Config setTitleSize(int sp) {
            mTitleSize = sp;
            return this;
        }

        public Config setMsgSize(int sp) {
            mMsgSize = sp;
            return this;
        }

        /** Colour resource ids of the first and second buttons; an alert has no third button. */
        public Config setBtnColor(int first, int second, int third) {
            // The third colour is ignored in this stub, while the library's setBtnColor also
            // applies it to a third button.
            mFirstColor = first;
            mSecondColor = second;
            return this;
        }

        public Dialog show() {
            return mListener == null ? showLoading() : showAlert();
        }

        private Dialog showLoading() {
            // A new loading dialog replaces the one on screen, whose listener no longer applies.
            if (sLoading != null) {
                sLoading.setOnDismissListener(null);
                dismissLoading();
            }
            Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = content(LinearLayout.HORIZONTAL);
            layout.addView(new ProgressBar(mContext));
            TextView text = text(mMsg, mMsgSize);
            text.setPadding(padding(), 0, 0, 0);
            layout.addView(text);
            dialog.setContentView(layout);
            dialog.setCanceledOnTouchOutside(false);
            sLoading = dialog;
            dialog.show();
            return dialog;
        }

        private Dialog showAlert() {
            LinearLayout layout = content(LinearLayout.VERTICAL);
            layout.addView(text(mTitle, mTitleSize));
            layout.addView(text(mMsg, mMsgSize));
            AlertDialog dialog = new AlertDialog.Builder(mContext)
                    .setView(layout)
                    .setNegativeButton(mFirstText, (d, which) -> mListener.onFirst())
                    .setPositiveButton(mSecondText, (d, which) -> mListener.onSecond())
                    .show();
            if (mFirstColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, mFirstColor));
            }
            if (mSecondColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, mSecondColor));
            }
            return dialog;
        }

        private LinearLayout content(int orientation) {
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(orientation);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setPadding(padding(), padding(), padding(), padding());
            return layout;
        }

        private TextView text(String value, int sp) {
            TextView text = new TextView(mContext);
            text.setText(value);
            text.setTextSize(sp);
            return text;
        }

        private int padding() {
            return (int) (16 * mContext.getResources().getDisplayMetrics().density);
        }
    }
}
