/*
 * Drop-down list adapter for classification entries; its only per-row step writes the entry's
 * classify name into the row's text view.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.content.Context;

import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;

import java.util.List;

public class ClassifyAdapter extends ListDropDownAdapter<ClassifyEntity> {

    public ClassifyAdapter(Context context, List<ClassifyEntity> list) {
        super(context, list);
    }

    @Override
    public void setDate(int position, ViewHolder viewHolder, ClassifyEntity date) {
        viewHolder.mText.setText(date.getClassifyName());
    }
}
