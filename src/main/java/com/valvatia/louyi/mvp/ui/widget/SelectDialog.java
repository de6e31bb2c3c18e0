/*
 * A choice dialog with a title, up to three options and a cancel control, with divider views
 * between them. The constructor inflates the layout through initViw, wires every click and makes
 * the window 85% of the display width. When the gravity passed in is Gravity.BOTTOM, the layout
 * also switches to the bottom cancel bar with a slide animation. Callers adjust texts and
 * visibility through the setters. Every tap calls the matching listener method, if a listener is
 * set, and then dismisses.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectDialog extends Dialog implements View.OnClickListener{
    private TextView select_one;
    private TextView select_three;
    private TextView select_two;
    private TextView title;
    private TextView cancle;
    private TextView cancle_bottom;
    private TextView line1;
    private TextView line2;
    private TextView line3;
    private TextView line4;
    /**
     * Container for the bottom cancel bar; it is visible only when the dialog uses bottom gravity.
     */
    private AutoLinearLayout ll_cancle_bottom;
private Context context;
private OnSelectClickListener selectClickListener;
private WindowManager windowManager;
    /**
     * The gravity value is copied into the window params unchanged, so any Gravity constant
     * positions the dialog. Only BOTTOM also changes which cancel control and animation are used.
     */
    public SelectDialog(Context context,int gravity){
        super(context, R.style.Dialog);
        this.context=context;
        inflater=LayoutInflater.from(context);
        // inflater and windowManager must both be assigned before initViw, which reads them.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initViw(gravity);
    }
    LayoutInflater inflater;
    private void initViw(int gravity){
        View view = inflater.inflate(R.layout.select_dialog_layout, null);
        title  = (TextView) view.findViewById(R.id.title);
        select_one = (TextView) view.findViewById(R.id.select_one);
        select_two = (TextView) view.findViewById(R.id.select_two);
        select_three = (TextView) view.findViewById(R.id.select_three);
        cancle = (TextView) view.findViewById(R.id.cancle);
        line1=view.findViewById(R.id.line1);
        line2=view.findViewById(R.id.line2);
        line3=view.findViewById(R.id.line3);
        line4=view.findViewById(R.id.line4);
        ll_cancle_bottom  = (AutoLinearLayout) view.findViewById(R.id.ll_cancle_bottom);
        cancle_bottom = (TextView) view.findViewById(R.id.cancle_bottom);
        setContentView(view);
        select_one.setOnClickListener(this);
        select_two.setOnClickListener(this);
        select_three.setOnClickListener(this);
        cancle.setOnClickListener(this);
        cancle_bottom.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity=gravity;
        // at the bottom, the separate cancel bar replaces the inline cancel button
        if (gravity==Gravity.BOTTOM){
        line4.setVisibility(View.GONE);
            cancle.setVisibility(View.GONE);
            ll_cancle_bottom.setVisibility(View.VISIBLE);
            window.setWindowAnimations(R.style.AnimBottom);
        }else {
            line4.setVisibility(View.VISIBLE);
            cancle.setVisibility(View.VISIBLE);
            ll_cancle_bottom.setVisibility(View.GONE);
        }
        // For example, a 1080 px wide display gives 918 px, and the cast truncates, so 1001 px
        // gives 850.
        wl.width=(int) (windowManager.getDefaultDisplay().getWidth() * 0.85);
        wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.alpha = 1.0f;

        window.setAttributes(wl);
        // Touching outside or pressing back closes the dialog without calling cancleClick; only
        // the two cancel views report a cancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);


    }

    @Override
    public void onClick(View v) {
        // Both cancel ids end in the same cancleClick call, so a listener sees no difference
        // between the inline and bottom variants.
        switch (v.getId()){
            case R.id.select_one:
                if (selectClickListener!=null){
                    selectClickListener.onFirstClick();
                }
                dismiss();
                break;
            case R.id.select_two:
                if (selectClickListener!=null){
                    selectClickListener.onTwoClick();
                }
                dismiss();
                break;
            case R.id.select_three:
                if (selectClickListener!=null){
                    selectClickListener.onThreeClick();
                }
                dismiss();
                break;
            case R.id.cancle:
                if (selectClickListener!=null){
                    selectClickListener.cancleClick();
                }
                dismiss();
                break;
            case R.id.cancle_bottom:
                if (selectClickListener!=null){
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
     * The String overloads set literal text and the int overloads take a string resource id. They
     * work any time after construction, because initViw has already found every view.
     */
    public void setSelectOneText(String oneText){
        select_one.setText(oneText);
    }
    public void setSelectOneText(int text){
        select_one.setText(text);
    }
public void setSelectTwoText(String twoText){
    select_two.setText(twoText);
}
public void setSelectTwoText(int text){
    select_two.setText(text);
}
public void setSelectThreeText(String threeText){
    select_three.setText(threeText);
}
    public void setSelectThreeText(int text){
        select_three.setText(text);
    }
public void setCancleText(String canceltext){
    cancle.setText(canceltext);
}
public void setCancleText(int text){
    cancle.setText(text);
}
    public void setTitleText(String text){
        title.setText(text);
    }
    public void setTitleText(int text){
        title.setText(text);
    }
    /**
     * Each visibility setter toggles its view together with a divider so no stray line is left.
     * For example, hiding the title also hides line1.
     */
    public void setTitleVisableOrGone(boolean  isVisable){
        title.setVisibility(isVisable?View.VISIBLE:View.GONE);
        line1.setVisibility(isVisable?View.VISIBLE:View.GONE);
    }
    public void setSelectOneVisableOrGone(boolean  isVisable){
        select_one.setVisibility(isVisable?View.VISIBLE:View.GONE);
        line2.setVisibility(isVisable?View.VISIBLE:View.GONE);
    }
    public void setSelectTwoVisableOrGone(boolean  isVisable){
        select_two.setVisibility(isVisable?View.VISIBLE:View.GONE);
        line3.setVisibility(isVisable?View.VISIBLE:View.GONE);
    }
    /**
     * Options two and three share line3, so hiding either one hides that divider, and showing
     * either one shows it.
     */
    public void setSelectThreeVisableOrGone(boolean  isVisable){
        select_three.setVisibility(isVisable?View.VISIBLE:View.GONE);
        line3.setVisibility(isVisable?View.VISIBLE:View.GONE);
    }
    /**
     * Only the inline cancel is toggled; line4 and the bottom bar keep the state initViw gave
     * them.
     */
    public void setCanclevisableOrGone(boolean isVisable){
        cancle.setVisibility(isVisable?View.VISIBLE:View.GONE);
    }


    /**
     * cancleClick runs for both cancel controls, and each callback is followed by dismiss.
     */
    public interface OnSelectClickListener{
        void onFirstClick();
        void onTwoClick();
        void onThreeClick();
        void cancleClick();
    }
}
