/*
 * Shows a bottom-anchored dialog that lists adviser entries through a BuildinfoAdversAdapter, with
 * a cancel bar that only dismisses. The constructor builds everything in initView from the list it
 * is given. Tapping a row hands the entity at that position to the listener set with
 * setOnListItemClickListener, and the dialog stays open.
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
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.AdviserAllInfoEntity;
import com.valvatia.louyi.mvp.ui.adapter.BuildinfoAdversAdapter;

import java.util.List;

public class SelectListDialog extends Dialog {
    private ListView list;
    private TextView cancle_bottom;
    private OnListItemClickListener onListItemClickListener;
    private BuildinfoAdversAdapter adversAdapter;
    private Context context;
    private WindowManager windowManager;
    public SelectListDialog(Context context,List<AdviserAllInfoEntity> entities){
        super(context, R.style.Dialog);
        this.context=context;
        inflater=LayoutInflater.from(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initView(entities);
    }
    LayoutInflater inflater;
    /**
     * entities is final because the row click listener captures it to map a position back to an
     * entity. The same list backs the adapter, so the positions line up.
     */
    private void initView(final List<AdviserAllInfoEntity> entities) {
        View view = inflater.inflate(R.layout.select_list_dialog_layout, null);
        list=view.findViewById(R.id.list);
        cancle_bottom=view.findViewById(R.id.cancle_bottom);
        setContentView(view);

        cancle_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setWindowAnimations(R.style.AnimBottom);
        wl.gravity=Gravity.BOTTOM;
        // The width is 85% of the display width; for example, 1080 px becomes 918 px.
        wl.width=(int) (windowManager.getDefaultDisplay().getWidth() * 0.85);
        wl.height=ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.alpha = 1.0f;

        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
adversAdapter=new BuildinfoAdversAdapter(context,entities);
list.setAdapter(adversAdapter);
// The click listener is looked up at tap time, so a listener set after construction still receives
// the selections.
list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // If no listener is set, taps are ignored, and a selection never dismisses the dialog.
        if (onListItemClickListener!=null){
            onListItemClickListener.onListItemClick(entities.get(position));
        }
    }
});

    }

    public void setOnListItemClickListener(OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public  interface OnListItemClickListener{
        void onListItemClick(AdviserAllInfoEntity entity);
    }
}
