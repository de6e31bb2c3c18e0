/*
 * A dialog with three tappable rows, rl_friends, rl_friend and rl_cancle, each mapped to one
 * listener method. The constructor inflates the layout through initViw, wires the rows and sizes
 * the window to 85% of the display width with content height, leaving gravity to the dialog style.
 * onClick calls the matching callback when a listener is set and always dismisses afterwards.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.valvatia.louyi.R;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rl_friends;

    private RelativeLayout rl_friend;

    private RelativeLayout rl_cancle;

    private Context context;

    /**
     * This stays null until setOnSelectClickListener is called, and every click path checks for
     * that.
     */
    private OnSelectClickListener selectClickListener;

    private WindowManager windowManager;

    public ShareDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The window manager is used only to read the display width in initViw, so it has to be
        // set before that call.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initViw();
    }

    LayoutInflater inflater;

    private void initViw() {
        View view = inflater.inflate(R.layout.wx_share_diag_layout, null);
        rl_friends = (RelativeLayout) view.findViewById(R.id.rl_friends);
        rl_friend = (RelativeLayout) view.findViewById(R.id.rl_friend);
        rl_cancle = (RelativeLayout) view.findViewById(R.id.rl_cancle);

        setContentView(view);
        rl_friends.setOnClickListener(this);
        rl_friend.setOnClickListener(this);
        rl_cancle.setOnClickListener(this);

        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // For example, a 720 px wide display gives 612 px.
        wl.width=(int) (windowManager.getDefaultDisplay().getWidth() * 0.85);
        wl.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.alpha = 1.0f;

        window.setAttributes(wl);
        // Touching outside or pressing back closes the dialog without any callback; only the
        // rl_cancle row calls cancleClick.
        setCanceledOnTouchOutside(true);
        setCancelable(true);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_friends:
                if (selectClickListener != null) {
                    selectClickListener.onFriendsClick();
                }
                dismiss();
                break;
            case R.id.rl_friend:
                if (selectClickListener != null) {
                    selectClickListener.onFriendClick();
                }
                dismiss();
                break;
            case R.id.rl_cancle:
                if (selectClickListener != null) {
                    selectClickListener.cancleClick();
                }
                dismiss();
                break;
        }

    }

    public void setOnSelectClickListener(OnSelectClickListener selectClickListener) {
        this.selectClickListener = selectClickListener;
    }


    /**
     * Each method matches one row, and the dialog dismisses itself after calling it.
     */
    public interface OnSelectClickListener {
        void onFriendsClick();

        void onFriendClick();

        void cancleClick();
    }
}
