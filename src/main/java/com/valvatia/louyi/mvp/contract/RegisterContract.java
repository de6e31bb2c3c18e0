/*
 * Registration contract. Model requests a code and registers by mobile, the latter returning a
 * UserInfo. View toggles its code button, shows the remaining time and is told of success.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface RegisterContract {


    interface View extends IView{
        void setButtonClicable(boolean enable);
        void refreshTime(long time);
        void registerSuccess();
    }

    interface Model extends IModel{
        Observable<BaseResult<Object>> registerCode(Map<String,String> params);
        Observable<BaseResult<UserInfo>> mobileRegister(Map<String,String> params);
    }
}
