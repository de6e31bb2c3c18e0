/*
 * Lists building entries with a selected flag per position, held in a map that every
 * SelectLoftHolder receives together with the row-click listener. The constructor fills the map
 * with false once per item, so the list size at construction fixes which positions have a flag.
 * setSelectItem toggles one position and clearSelectState resets all, each refreshing the list;
 * isChecked and getSelectedItem read the flags to report whether any entries, and which ones, are
 * selected.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.util.Log;
import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.ui.holder.SelectLoftHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectLoftAdapter extends DefaultAdapter<BuildEntity> {
    /**
     * Keyed by list position; the same map object is handed to every holder.
     */
    private Map<Integer, Boolean> map = new HashMap<>();
    private SelectLoftHolder.ItemLayoutClickListener layoutClickListener;

    public SelectLoftAdapter(List<BuildEntity> infos, SelectLoftHolder.ItemLayoutClickListener layoutClick) {
        super(infos);
        layoutClickListener = layoutClick;
        initMap();
    }

    @Override
    public BaseHolder<BuildEntity> getHolder(View v, int viewType) {
        Log.e("SelectLoftAdapter", "getHolder");
        return new SelectLoftHolder(v, map, layoutClickListener);
    }

    private void initMap() {
        for (int i = 0; i < mInfos.size(); i++) {
            map.put(i, false);
        }
    }

    /**
     * Turning a position off clears only that flag. Turning one on sets it true and leaves other
     * flags alone, so several positions can be selected together.
     */
    public void setSelectItem(int position) {
        if (map.get(position)) {
            map.put(position, false);
        } else {
            for (int i = 0; i < mInfos.size(); i++) {
                map.put(position, true);
            }
        }
        notifyDataSetChanged();
    }
    public void clearSelectState(){
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)){
                map.put(i,false);
            }
        }
        notifyDataSetChanged();
    }
    public boolean isCurrentPosition(int position) {
        return map.get(position);
    }

    /**
     * Stops at the first true flag; an empty map gives false.
     */
    public boolean isChecked() {
        boolean isChecked = false;
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                isChecked = true;
                break;
            }
        }
        return isChecked;
    }

    /**
     * Entries come out in position order, e.g. flags {0:true, 1:false, 2:true} return items 0 and
     * 2.
     */
    public List<BuildEntity> getSelectedItem() {
        List<BuildEntity> list = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            if (map.get(i)) {
                list.add(mInfos.get(i));
            }
        }
        return list;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.select_loft_item_layout;
    }
}
