/*
 * Fills one row of an alphabetical customer list and decides whether the row opens a new letter
 * group. The holder keeps the full entity list so that setData can compare the row's initial with
 * the previous entry's. The header is shown for the first row and whenever the initial changes,
 * and then the initial, name and mobile are written to the views.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

import java.util.List;

public class CustomerItemHolder extends BaseHolder<CustomerInfoEntity> {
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

    /**
     * Must be in the same order as the adapter data, because setData reads the entry at position -
     * 1.
     */
    private List<CustomerInfoEntity> entities;

    public CustomerItemHolder(View itemView, List<CustomerInfoEntity> entities) {
        super(itemView);
        this.entities = entities;
    }

    @Override
    public void setData(CustomerInfoEntity data, int position) {
        // Initials A, A, B at positions 0, 1, 2 give header shown, hidden, shown. A negative
        // position leaves the header visibility unchanged.
        if (position == 0) {
            rl_letter.setVisibility(View.VISIBLE);
        } else if (position >= 1) {
            String currentLetter = data.getInitial();
            String preLetter = "";
            if (position >= 1) {
                preLetter = entities.get(position - 1).getInitial();
            }
            // TextUtils.equals treats two null initials as equal, so such adjacent rows share one
            // header.
            if (!TextUtils.equals(currentLetter, preLetter)) {
                rl_letter.setVisibility(View.VISIBLE);
            } else {
                rl_letter.setVisibility(View.GONE);
            }
        }
        Observable.just(data.getInitial()).subscribe(s -> tv_letter.setText(s));
        Observable.just(data.getName()).subscribe(s -> tv_name.setText(s));
        Observable.just(data.getMobile()).subscribe(s -> tv_tel.setText(s));
    }
}
