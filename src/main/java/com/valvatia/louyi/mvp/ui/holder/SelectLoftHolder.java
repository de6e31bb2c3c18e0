/*
 * Binds a BuildEntity to a selectable row with name, address, average, commission and a checkbox.
 * Check states live in a Map keyed by adapter position, supplied by the caller and shared by every
 * holder given it, so a choice survives the row being recycled. A tap on the row layout reports
 * the position to the ItemLayoutClickListener.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.BuildEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

import java.util.Map;

public class SelectLoftHolder extends BaseHolder<BuildEntity> {
    @Nullable
    @BindView(R.id.tv_name)
    TextView tv_name;
    @Nullable
    @BindView(R.id.tv_address)
    TextView tv_address;
    @Nullable
    @BindView(R.id.tv_average)
    TextView tv_average;
    @Nullable
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @Nullable
    @BindView(R.id.tv_commison)
    TextView tv_commison;
    @Nullable
    @BindView(R.id.rl_item)
    RelativeLayout rl_item;

    /**
     * Written by the checkbox listener and read on each bind; keys are positions, not items, so
     * states stay at their positions if the list changes.
     */
    private Map<Integer, Boolean> map;
    private ItemLayoutClickListener layoutClickListener;

    public SelectLoftHolder(View itemView, Map<Integer, Boolean> map, ItemLayoutClickListener layoutClickListener) {
        super(itemView);
        this.map = map;
        this.layoutClickListener = layoutClickListener;
    }

    @Override
    public void setData(BuildEntity data, int position) {
        Log.e("SelectLoftHolder", position + "-" + map.get(position));
        Observable.just(data.getName()).subscribe(it -> {
            tv_name.setText(it);
        });
        Observable.just(data.getAddress()).subscribe(it -> {
            tv_address.setText(it);
        });
        Observable.just(data.getAverage()).subscribe(it -> {
            tv_average.setText(String.format(itemView.getContext().getString(R.string.average_unit), ""+it));
        });
        Observable.just(data.getCommission()).subscribe(it -> {
            tv_commison.setText(String.format(itemView.getContext().getString(R.string.commition_unit), it));
        });
        rl_item.setTag(position);
        // 记录每个位置的勾选状态
        checkbox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            map.put(position, isChecked);
        });
        // A position seen for the first time defaults to unchecked, which also keeps setChecked
        // from unboxing a null Boolean.
        if (map.get(position) == null) {
            map.put(position, false);
        }
        checkbox.setChecked(map.get(((int) rl_item.getTag())));
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutClickListener != null) {
                    // The position comes from the row's tag, set on every bind.
                    layoutClickListener.onItemLayoutClickListener((int) rl_item.getTag());
                }
            }
        });
    }

    public interface ItemLayoutClickListener {
        void onItemLayoutClickListener(int position);
    }
}
