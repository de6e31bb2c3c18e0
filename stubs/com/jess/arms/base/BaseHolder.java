// Stands for the MVP framework's BaseHolder (com.jess.arms): a RecyclerView row whose views are bound at creation.
package com.jess.arms.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {

    public BaseHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data, int position);

    /**
     * Called by DefaultAdapter.releaseAllHolder.
     */
    protected void onRelease() {
    }
}
