/*
 * A centered confirmation dialog with an image, a message, and confirm and cancel buttons; each
 * button calls the listener and then dismisses. The four-argument constructor stores the message
 * resource, image resource and listener before initView applies them. The one-argument constructor
 * leaves title and imageId at 0, so the layout's own text and image stay as they are, and a
 * listener must be set with setOnConfimClickListerner before any tap.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.jess.arms.utils.UiUtils;

public class SuccessDiaglog extends Dialog implements View.OnClickListener{
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confim)
    TextView confim;
    /**
     * initView assigns all four fields with findViewById, and this one is looked up under the
     * headImg id.
     */
    @BindView(R.id.image)
ImageView image;
    @BindView(R.id.dialog_tishi)
TextView dialog_tishi;
    private Context context;
    private int title;
    private int imageId;
    private OnConfimClickListerner onConfimClickListerner;


    public SuccessDiaglog(Context context,int title,int imageId,OnConfimClickListerner onConfimClickListerner) {
        super(context,R.style.Dialog);
        this.context=context;
        inflater = LayoutInflater.from(context);
        this.title=title;
        this.imageId=imageId;
        this.onConfimClickListerner=onConfimClickListerner;
        // title, imageId and inflater must be set before this call, because initView reads them
        // right away.
        initView();
    }
    public SuccessDiaglog(Context context) {
        super(context,R.style.Dialog);
        this.context=context;
        inflater = LayoutInflater.from(context);
        initView();
    }
    LayoutInflater inflater;
    private void initView() {
        View view = inflater.inflate(R.layout.dialog_success_layout, null);
        setContentView(view);
        image=view.findViewById(R.id.headImg);
        dialog_tishi=view.findViewById(R.id.dialog_tishi);
        cancle = (TextView) view.findViewById(R.id.cancle);
        confim = (TextView) view.findViewById(R.id.confim);
        cancle.setOnClickListener(this);
        confim.setOnClickListener(this);
        // A resource id above 0 is applied, and 0 means none was given. For example, the
        // one-argument constructor skips both branches.
        if (imageId>0){
            image.setBackgroundResource(imageId);
        }
        if (title>0){
            dialog_tishi.setText(title);
        }
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // The width is four fifths of the screen width; for example, 1080 * 4 / 5 gives 864 px.
        wl.width = UiUtils.getScreenWidth(context)*4/5;
        wl.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.alpha = 1.0f;

        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setOnConfimClickListerner(OnConfimClickListerner onConfimClickListerner) {
        this.onConfimClickListerner = onConfimClickListerner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confim:
                // The listener is called with no null check, so it must be set before the user
                // taps either button.
                onConfimClickListerner.OnConfimClick();
                dismiss();
                break;
            case R.id.cancle:
                onConfimClickListerner.onCanleClick();
                dismiss();
                break;
        }
    }

    public interface OnConfimClickListerner{
        void OnConfimClick();
        void onCanleClick();
    }
}
