/*
 * Declares the view and model interfaces a message-list screen is built against: the model returns
 * a BaseResult-wrapped MessageAllEntity for a string parameter map, and the view receives the
 * adapter plus load-more, no-data and all-loaded signals.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.MessageAllEntity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * - 消息列表
 */
public interface UserMessageContract {
    interface View extends IView {

        void startLoadMore();

        void endLoadMore();

        void setAdapter(DefaultAdapter adapter);

        void showNodate(boolean showNoDate);

        void isLoadAll(boolean isLoadall);
    }

    interface Model extends IModel {
        Observable<BaseResult<MessageAllEntity>> getUserMessageList(Map<String, String> param);
    }
}
