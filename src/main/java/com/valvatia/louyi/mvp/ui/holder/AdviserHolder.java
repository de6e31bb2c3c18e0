/*
 * Binds one adviser row: name and mobile text, a checkbox whose checked state lives in a map
 * shared with the holder's creator, and a row click that reports the row position to a listener.
 * The map, keyed by position, is the only lasting record of checked state, so a recycled view
 * takes its state from the map rather than keeping its checkbox state.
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
import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

import java.util.Map;

public class AdviserHolder extends BaseHolder<AdviserEntity> {
	@Nullable
	@BindView(R.id.rl_item)
	RelativeLayout rl_item;
	@Nullable
	@BindView(R.id.checkbox)
	CheckBox checkbox;
	@Nullable
	@BindView(R.id.tx_name)
	TextView tx_name;
	@Nullable
	@BindView(R.id.tx_mobile)
	TextView tx_mobile;

	/**
	 * Shared with whoever built the holder; this class both reads and writes it, one entry per
	 * position that has been bound.
	 */
	private Map<Integer, Boolean> map;


	public interface ItemLayoutClickListener {
		public void onItemLayoutClickListener( int position);
	}

	private ItemLayoutClickListener layoutClickListener;


	public AdviserHolder(View itemView, Map<Integer, Boolean> map, ItemLayoutClickListener layoutClickListener) {
		super(itemView);
		this.map = map;
		this.layoutClickListener = layoutClickListener;
	}


	@Override
	public void setData(AdviserEntity data, int position) {
		Log.e("SelectLoftHolder", position + "-" + map.get(position));
		Observable.just(data.getName()).subscribe(name -> tx_name.setText(name));
		Observable.just(data.getMobile()).subscribe(mobile -> tx_mobile.setText(mobile));
		rl_item.setTag(position);
		// Replaced before setChecked below, so the change fired by setChecked is written to this
		// position's entry and not to the position the recycled view showed before.
		checkbox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> map.put(position, isChecked));
		// Gives an unseen position a false entry, so the unboxing in setChecked below never meets
		// a null Boolean.
		if (map.get(position) == null) {
			map.put(position, false);
		}
		// The tag holds the position stored just above, so this reads the entry for the current
		// row.
		checkbox.setChecked(map.get((int) rl_item.getTag()));
		rl_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the click is ignored.
				if (layoutClickListener != null) {
					layoutClickListener.onItemLayoutClickListener((int) rl_item.getTag());
				}
			}
		});

	}
}
