/*
 * Contract for editing profile fields. Model has one request each for user name, nickname and
 * email, all returning no payload, and View's single callback is sendMessage.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ModifyBaseInfoContract {

    interface View extends IView{

        void sendMessage();
    }

    interface Model extends IModel{

        Observable<BaseResult<Object>> modifyUserName(Map<String,String> params);// 修改用户名
        Observable<BaseResult<Object>> modifyUserNickName(Map<String,String> params);// 修改昵称
        Observable<BaseResult<Object>> modifyUserEmail(Map<String,String> params);// 修改邮箱
    }
}
