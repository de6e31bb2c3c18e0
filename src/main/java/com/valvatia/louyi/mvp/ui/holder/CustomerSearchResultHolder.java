/*
 * Shows one customer in a search result list with only the name and mobile number. It uses the
 * same view ids as the alphabetical row, but it always hides the letter header and never writes
 * the letter text or touches the info block.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

public class CustomerSearchResultHolder extends BaseHolder<CustomerInfoEntity> {
    @Nullable
    @BindView(R.id.rl_letter)
    RelativeLayout rl_letter;
    @Nullable
    @BindView(R.id.tv_letter)
    TextView tv_letter;
    @Nullable
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @Nullable
    @BindView(R.id.tv_name)
    TextView tv_name;
    @Nullable
    @BindView(R.id.tv_tel)
    TextView tv_tel;


    @Override
    public void setData(CustomerInfoEntity data, int position) {
        // Hidden on every bind, so a reused row never shows a header.
        rl_letter.setVisibility(View.GONE);
        Observable.just(data.getName()).subscribe(s -> tv_name.setText(s));
        Observable.just(data.getMobile()).subscribe(s -> tv_tel.setText(s));
    }

    public CustomerSearchResultHolder(View itemView) {
        super(itemView);
    }
}
