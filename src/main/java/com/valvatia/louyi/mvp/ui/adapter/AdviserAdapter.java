/*
 * Shows adviser entries in a list and keeps at most one of them selected, using a position-to-flag
 * map that every holder it creates receives by reference. The constructor gives each entry a false
 * flag once, so the map covers only the positions present at that time. setSelectItem moves or
 * clears the selection and redraws all rows, while isChecked and getSelectedItem scan the same map
 * in position order.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.util.Log;
import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.ui.holder.AdviserHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdviserAdapter extends DefaultAdapter<AdviserEntity> {

    private Map<Integer, Boolean> map = new HashMap<>();

    private AdviserHolder.ItemLayoutClickListener layoutClickListener;

    public AdviserAdapter(List<AdviserEntity> infos,AdviserHolder.ItemLayoutClickListener layoutClickListener) {
        super(infos);
        this.layoutClickListener=layoutClickListener;
        initMap();
    }

    @Override
    public BaseHolder<AdviserEntity> getHolder(View v, int viewType) {
        Log.e("SelectLoftAdapter","getHolder");
        return new AdviserHolder(v,map,layoutClickListener);
    }

    private void initMap(){
        for (int i = 0; i < mInfos.size(); i++) {
            map.put(i,false);
        }
    }

    /**
     * Picking the selected row clears it, and picking any other row clears the rest and flags that
     * one. Example with three rows and row 1 selected: setSelectItem(2) leaves only row 2 true,
     * and a second setSelectItem(2) leaves none.
     */
    public void setSelectItem(int position) {
        if (map.get(position)){
            map.put(position,false);
        } else {
            for (int i = 0; i < mInfos.size(); i++) {
                if (i != position){
                    map.put(i,false);
                } else {
                    //设置位置"选中"
                    map.put(position,true);
                }
            }
        }
        // A full refresh, so the row that lost the selection is redrawn along with the new one.
        notifyDataSetChanged();
    }
    /**
     * 判断是否有点击状态的Item
     */
    public boolean isChecked(){
        for (int i = 0; i < mInfos.size(); i++) {
           if (map.get(i)){
               return true;
           }
        }
        return false;
    }

    /**
     * Returns the lowest flagged entry, or null when no row is selected.
     */
    public AdviserEntity getSelectedItem(){
        for (int i = 0; i < mInfos.size(); i++) {
            if (map.get(i)){
                return mInfos.get(i);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adviser_item_layout;
    }
}
