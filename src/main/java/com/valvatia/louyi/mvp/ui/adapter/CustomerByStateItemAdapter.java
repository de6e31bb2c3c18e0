/*
 * Lists CustomerInfoByStateEntity records through DefaultAdapter, with one row layout for every
 * view type. The image-click listener given to the constructor is stored as given, even if null,
 * and handed to each CustomerByStateItemHolder, so one callback serves all rows.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoByStateEntity;
import com.valvatia.louyi.mvp.ui.holder.CustomerByStateItemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

/**
 * 获得客户信息Item的Adapter
 */
public class CustomerByStateItemAdapter extends DefaultAdapter<CustomerInfoByStateEntity> {

    /**
     * A single instance shared by every holder this adapter creates.
     */
    private CustomerByStateItemHolder.OnImgClickListener onImgClickListener;

    public CustomerByStateItemAdapter(List<CustomerInfoByStateEntity> infos,CustomerByStateItemHolder.OnImgClickListener onImgClickListener) {
        super(infos);
        this.onImgClickListener = onImgClickListener;
    }

    @Override
    public BaseHolder<CustomerInfoByStateEntity> getHolder(View v, int viewType) {
        return new CustomerByStateItemHolder(v,onImgClickListener);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.customerinfo_bystate_item_layout;
    }
}
