/*
 * Binds customer building items to a list through DefaultAdapter: every row, whatever its view
 * type, uses one layout and gets a new CustomerBuildListHolder wrapping the inflated view.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildItemInfoEntity;
import com.valvatia.louyi.mvp.ui.holder.CustomerBuildListHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class CustomerBuildListAdapter extends DefaultAdapter<CustomerBuildItemInfoEntity> {

    public CustomerBuildListAdapter(List<CustomerBuildItemInfoEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<CustomerBuildItemInfoEntity> getHolder(View v, int viewType) {
        return new CustomerBuildListHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.customer_loft_item_layout;
    }
}
