/*
 * Drop-down list adapter for average entries; each row's text view shows the entry's interval
 * value, and everything else comes from ListDropDownAdapter.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;

import com.valvatia.louyi.mvp.model.entity.AverageEntity;

import java.util.List;

public class AverageAdapter extends ListDropDownAdapter<AverageEntity> {

    public AverageAdapter(Context context, List<AverageEntity> list) {
        super(context, list);
    }

    @Override
    public void setDate(int position, ViewHolder viewHolder, AverageEntity date) {
        viewHolder.mText.setText(date.getInterval());
    }
}
