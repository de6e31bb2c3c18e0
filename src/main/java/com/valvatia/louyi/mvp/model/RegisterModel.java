/*
 * Issues the two registration requests: one asks for a registration code and one registers by
 * mobile number. Each method fetches UserService from the inherited repository manager, converts
 * the caller's map with HttpParamsUtils.getParameters using true, and returns the Observable as it
 * is. The mobile registration result carries a UserInfo, while the code request returns an untyped
 * BaseResult.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.RegisterContract;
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

@ActivityScope
public class RegisterModel extends BaseModel implements RegisterContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * 构造函数
     *
     * @param repositoryManager 用于管理网络请求层
     */
    @Inject
    public RegisterModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Only a request is built here; it is sent when a caller subscribes to the returned
     * Observable.
     */
    @Override
    public Observable<BaseResult<Object>> registerCode(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .registerCode(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * The response body is mapped to BaseResult holding a UserInfo, so the caller receives the
     * registered user's data.
     */
    @Override
    public Observable<BaseResult<UserInfo>> mobileRegister(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .mobileRegister(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * The superclass teardown runs before the Gson and Application references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
