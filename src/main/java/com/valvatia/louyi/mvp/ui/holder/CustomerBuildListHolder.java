/*
 * Fills one customer-build row: status text, an intention icon, a horizontal step indicator, the
 * build name, adviser contact, description and formatted create time. The two string arrays are
 * read once per holder and indexed by the entity's state values on each bind, and the step list is
 * rebuilt on every bind from the current state.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildItemInfoEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class CustomerBuildListHolder extends BaseHolder<CustomerBuildItemInfoEntity> {
	@Nullable
	@BindView(R.id.tx_build_name)
	TextView tx_build_name;
	@Nullable
	@BindView(R.id.aintention_im)
	ImageView aintention_im;
	@Nullable
	@BindView(R.id.tx_name)
	TextView tx_name;
	@Nullable
	@BindView(R.id.tx_tel)
	TextView tx_tel;
	@Nullable
	@BindView(R.id.tx_state)
	TextView tx_state;
	@Nullable
	@BindView(R.id.step_view)
	HorizontalStepView step_view;
	@Nullable
	@BindView(R.id.tx_desc)
	TextView tx_desc;
	@Nullable
	@BindView(R.id.tx_createTime)
	TextView tx_createTime;

	/**
	 * Reused across binds and cleared before each rebuild, so steps from an earlier row do not
	 * pile up.
	 */
	private List<StepBean> steps = new ArrayList<>();

	private String[] states;//客户状态
	private String[] stateDetils;//客户状态

	public CustomerBuildListHolder(View itemView) {
		super(itemView);
		// states names the indicator steps; stateDetils gives the status text looked up by the
		// entity's state.
		states = itemView.getContext().getResources().getStringArray(R.array.customer_state);
		stateDetils = itemView.getContext().getResources().getStringArray(R.array.customer_step);
	}

	@Override
	public void setData(CustomerBuildItemInfoEntity data, int position) {
		int step = data.getState();
		// getState is used straight as an index, so a value outside 0 to stateDetils.length - 1
		// throws ArrayIndexOutOfBoundsException.
		Observable.just(stateDetils[step]).subscribe(name -> tx_state.setText(name));
		int intention = data.getIntention();
		// Only 0, 1 and 2 pick an icon; any other value leaves the background as it was.
		switch (intention) {
			case 0:
				aintention_im.setBackgroundResource(R.mipmap.strong);
				break;
			case 1:
				aintention_im.setBackgroundResource(R.mipmap.nomal);
				break;
			case 2:
				aintention_im.setBackgroundResource(R.mipmap.weak);
				break;
		}
		int currentState = data.getCurrentState();
		steps.clear();

		// Builds one step per entry in states. Earlier steps get 1, the current step 0, later
		// steps -1, and the current step gets 1 if it is the last. With four states and
		// currentState 2 the states are 1, 1, 0, -1; with currentState 3 they are 1, 1, 1, 1.
		for (int i = 0; i < states.length; i++) {
			StepBean entity = new StepBean();
			entity.setName(states[i]);
			// Checked first so the last step, when current, shows as 1 instead of falling to the
			// plain current case.
			if (i == currentState && currentState == states.length - 1) {
				entity.setState(1);
			} else if (i == currentState) {
				entity.setState(0);
			} else if (i < currentState) {
				entity.setState(1);
			} else {
				entity.setState(-1);
			}
			steps.add(entity);
		}
		// For state 6 every text is grey and every icon is the default one, so no step is drawn as
		// completed; other states colour completed text with menu_checked and use the
		// step_complate icon.
		if (currentState == 6) {
			step_view
					.setStepViewTexts(steps)
					.setTextSize(13)
					.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(itemView.getContext(), R.color.small_title_divider))
					.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(itemView.getContext(), R.color.small_title_divider))
					.setStepViewComplectedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_grey))
					.setStepViewUnComplectedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_grey))
					.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(itemView.getContext(), R.drawable.default_icon))
					.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(itemView.getContext(), R.drawable.default_icon))
					.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(itemView.getContext(), R.drawable.default_icon));
		} else {
			step_view
					.setStepViewTexts(steps)
					.setTextSize(13)
					.setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(itemView.getContext(), R.color.small_title_divider))
					.setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(itemView.getContext(), R.color.small_title_divider))
					.setStepViewComplectedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.menu_checked))
					.setStepViewUnComplectedTextColor(ContextCompat.getColor(itemView.getContext(), R.color.text_color_grey))
					.setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.step_complate))
					.setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(itemView.getContext(), R.drawable.default_icon))
					.setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(itemView.getContext(), R.mipmap.step_complate));

		}
		Observable.just(data.getBuildName()).subscribe(name -> tx_build_name.setText(name));
		// With no adviser, name and phone are not set and keep whatever text the view last had.
		if (data.getAdviser() != null) {
			Observable.just(data.getAdviser().getName()).subscribe(name -> tx_name.setText(name));
			Observable.just(data.getAdviser().getMobile()).subscribe(tel -> tx_tel.setText(tel));
		}
		Observable.just(data.getDesc()).subscribe(desc -> tx_desc.setText(desc));
		// The raw create time goes through DateUtil.getDateTime3 before it is shown.
		Observable.just(data.getCreateTime()).subscribe(time -> tx_createTime.setText(DateUtil.getDateTime3(time)));

	}
}
