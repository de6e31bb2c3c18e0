/*
 * Fills each row of a ListDropDownAdapter drop-down with a state's description followed by its
 * count in parentheses.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;

import com.valvatia.louyi.mvp.model.entity.StateNumEntity;

import java.util.List;

public class StateNumListAdapter extends ListDropDownAdapter<StateNumEntity> {
    public StateNumListAdapter(Context context, List<StateNumEntity> list) {
        super(context, list);
    }

    @Override
    public void setDate(int position, ViewHolder viewHolder, StateNumEntity date) {
        // Example: description X with num 3 shows X(3).
        viewHolder.mText.setText(date.getStateDesc()+"("+date.getNum()+")");
    }
}
