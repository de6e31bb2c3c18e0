package com.valvatia.louyi.common.base;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jess.arms.base.DefaultAdapter;

/**
 * Leaves a gap under every item of the list but the last one of the adapter.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private static final int GAP_DP = 8;

    private int space;
    private DefaultAdapter adapter;

    /**
     * @param space   pixels added to the default gap of {@link #GAP_DP} dp
     * @param adapter the adapter of the decorated list
     */
    public SpaceItemDecoration(Context context, int space, DefaultAdapter adapter) {
        this.space = space + (int) (GAP_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && position < adapter.getItemCount() - 1) {
            outRect.bottom = space;
        }
    }
}
