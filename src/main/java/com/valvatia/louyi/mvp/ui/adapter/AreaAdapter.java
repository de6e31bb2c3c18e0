/*
 * Drop-down list adapter for areas; the only per-row work it adds is putting the area name into
 * the row's text view.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;

import com.valvatia.louyi.mvp.model.entity.AreaEntity;

import java.util.List;

public class AreaAdapter extends ListDropDownAdapter<AreaEntity> {

    public AreaAdapter(Context mContext, List<AreaEntity> mList) {
        super(mContext, mList);
    }

    @Override
    public void setDate(int position, ViewHolder viewHolder, AreaEntity date) {
        viewHolder.mText.setText(date.getAreaName());
    }
}
