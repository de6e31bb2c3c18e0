/*
 * Password-reset contract. Model requests a reset code and updates the password, the latter
 * returning a UserInfo. View enables or disables its send button and shows the remaining countdown
 * time.
 */
package com.valvatia.louyi.mvp.contract;

import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface ForgetPasswordContract {


    interface View extends IView{
        void setButtonClicable(boolean enable);
        void refreshTime(long time);
        void sendMessage();
    }

    interface Model extends IModel{
        Observable<BaseResult<Object>> sendResetCode(Map<String,String> params);//找回密码验证码
        Observable<BaseResult<UserInfo>> updateUserPwd(Map<String,String> params);//更新用户密码
    }

}
