/*
 * Feedback contract: Model sends one feedback request from a parameter map and gets no payload in
 * reply; View adds nothing to IView.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface FeedBackContract {


    interface View extends IView{

    }

    interface Model extends IModel{
        Observable<BaseResult<Object>> feedBack(Map<String,String> params);//意见反馈
    }
}
