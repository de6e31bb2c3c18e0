/*
 * Login contract: Model sends the login parameter map and gets a UserInfo back in BaseResult, and
 * View is only told that login succeeded.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {
    interface View extends IView{
        //状态控制
        void loginSuccess();

    }

    interface Model extends IModel{
        Observable<BaseResult<UserInfo>> login(Map<String,String> params);
    }
}
