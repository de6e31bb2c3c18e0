/*
 * Shows a dialog pinned to the bottom of the screen that holds a RecyclerView, using the adapter
 * and layout manager the caller passes in, plus confirm and cancel buttons. The constructor does
 * all view wiring and window sizing through initView, so the dialog is ready to show once built.
 * Taps go through onClick to the listener set with setOnConfimClickListerner. Only cancel also
 * dismisses the dialog; after confirm, closing is left to the listener.
 */
package com.valvatia.louyi.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.UiUtils;

public class ListViewDiaglog extends Dialog implements View.OnClickListener{
    /**
     * initView assigns these annotated fields itself with findViewById.
     */
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.confim)
    TextView confim;
    @BindView(R.id.cancle)
    TextView cancle;
    private Context context;
    private DefaultAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private OnConfimClickListerner onConfimClickListerner;


    public ListViewDiaglog(Context context, DefaultAdapter adapter,
    RecyclerView.LayoutManager layoutManager) {
        super(context,R.style.Dialog);
        this.context=context;
        this.adapter=adapter;
        this.layoutManager=layoutManager;
        // inflater has to be assigned before initView runs, because initView inflates the layout
        // with it.
        inflater = LayoutInflater.from(context);
        initView();
    }
    LayoutInflater inflater;
    private void initView() {
        View view = inflater.inflate(R.layout.dialog_list_layout, null);
        setContentView(view);
        cancle = (TextView) view.findViewById(R.id.cancle);
        confim = (TextView) view.findViewById(R.id.confim);
        listView=view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setLayoutManager(layoutManager);
        cancle.setOnClickListener(this);
        confim.setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is one third of the screen height in integer math. For example, 1920 * 1 / 3
        // gives 640 px, and 1000 gives 333 after truncation.
        wl.height=UiUtils.getScreenHeidth(context)*1/3;
        wl.alpha = 1.0f;
        window.setWindowAnimations(R.style.AnimBottom);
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
            // A listener must be set before any tap, since it is called here with no null check.
            case R.id.confim:
                onConfimClickListerner.OnConfimClick();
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
