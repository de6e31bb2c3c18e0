/*
 * Fills each row of a ListDropDownAdapter drop-down with the interval text of the matching
 * distance entry.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;

import com.valvatia.louyi.mvp.model.entity.DistanceEntity;

import java.util.List;

public class DistanceAdapter extends ListDropDownAdapter<DistanceEntity> {
    public DistanceAdapter(Context context, List<DistanceEntity> list) {
        super(context, list);
    }

    @Override
    public void setDate(int position, ViewHolder viewHolder, DistanceEntity date) {
        viewHolder.mText.setText(date.getInterval());
    }
}
