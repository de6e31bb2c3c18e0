/*
 * Lists message entries with the MVPArms DefaultAdapter: every row inflates
 * mine_message_item_layout and a MessagetemHolder built from the view binds the entry. The adapter
 * adds no state, so all display logic sits in the holder.
 */
package com.valvatia.louyi.mvp.ui.adapter;

import android.view.View;

import com.valvatia.louyi.R;
import com.valvatia.louyi.mvp.model.entity.MessageEntity;
import com.valvatia.louyi.mvp.ui.holder.MessagetemHolder;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;

import java.util.List;

public class MessageItemAdapter extends DefaultAdapter<MessageEntity> {
    public MessageItemAdapter(List<MessageEntity> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<MessageEntity> getHolder(View v, int viewType) {
        return new MessagetemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_message_item_layout;
    }
}
