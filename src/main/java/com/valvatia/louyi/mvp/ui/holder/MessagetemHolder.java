/*
 * Fills a message row from a MessageEntity: the title, the time formatted by
 * DateUtil.getDateTime5, and the content, each pushed through a synchronous Observable.just
 * subscription.
 */
package com.valvatia.louyi.mvp.ui.holder;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valvatia.louyi.R;
import com.valvatia.louyi.common.utils.DateUtil;
import com.valvatia.louyi.mvp.model.entity.MessageEntity;
import com.jess.arms.base.BaseHolder;

import io.reactivex.Observable;

public class MessagetemHolder extends BaseHolder<MessageEntity> {

    @Nullable
    @BindView(R.id.tx_title)
    TextView tx_title;
    @Nullable
    @BindView(R.id.tx_time)
    TextView tx_time;
    @Nullable
    @BindView(R.id.tx_content)
    TextView tx_content;

    public MessagetemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MessageEntity data, int position) {
        // Observable.just throws NullPointerException on a null item, so title, time and content
        // must all be non-null.
        Observable.just(data.getTitle()).subscribe(it -> {
            tx_title.setText(it);
        });
        Observable.just(data.getTime()).subscribe(it -> {
            tx_time.setText(DateUtil.getDateTime5(it));
        });
        Observable.just(data.getContent()).subscribe(it -> {
            tx_content.setText(it);
        });
    }
}
