/*
 * Password-change contract: Model sends one request from a parameter map and gets no payload in
 * reply; View adds nothing to IView.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ModifyPasswordContract {

    interface View extends IView{
    }

    interface Model extends IModel{
        Observable<BaseResult<Object>> modifyUserPwd(Map<String,String> params);//修改密码
    }

}
