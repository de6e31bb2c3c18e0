/*
 * Lists building entries with the MVPArms DefaultAdapter: every row inflates
 * fragment_loft_item_layout and a LoftItemHolder created from that view binds the entry. The
 * adapter keeps no state of its own.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.valvatia.louyi.mvp.ui.holder.LoftItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class LoftItemAdapter extends DefaultAdapter<BuildEntity> {
    public LoftItemAdapter(List<BuildEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<BuildEntity> getHolder(View v, int viewType) {
        return new LoftItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.fragment_loft_item_layout;
    }
}
