/*
 * Backs the password recovery flow with two backend calls: sendResetCode requests a verification
 * code, and updateUserPwd submits the new password and returns the user's info. Both convert the
 * presenter's map with HttpParamsUtils.getParameters and call UserService through the repository
 * manager. Gson and the Application are kept only so that onDestroy can null them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.ForgetPasswordContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.UserInfo;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 找回密码Model
 */
@ActivityScope
public class ForgetPasswordModel extends BaseModel implements ForgetPasswordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ForgetPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 找回密码验证码
     */
    @Override
    public Observable<BaseResult<Object>> sendResetCode(Map<String, String> params) {
        // The data type is Object, so the outcome is read from the result code or from an error
        // raised by the Observable.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .sendResetCode(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * 更新用户密码
     */
    @Override
    public Observable<BaseResult<UserInfo>> updateUserPwd(Map<String, String> params) {
        // Unlike the code request, this call carries a UserInfo in the result's data field. No
        // keys of the map are checked in this class.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .updateUserPwd(HttpParamsUtils.getParameters(params, true));
    }
}
