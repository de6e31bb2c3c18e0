/*
 * Sends the authentication requests for its presenter. Each of the four request methods passes its
 * parameter map through HttpParamsUtils.getParameters with the flag true. It then calls the
 * UserService method of the same name, obtained from the repository manager, and returns that
 * Observable unchanged. Scheduling, subscription and error handling are therefore left to whoever
 * subscribes. Gson and the Application are held from construction until onDestroy clears them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.AuthenticationContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.AuthInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * - 进件信息类
 *
 */
@ActivityScope
public class AuthenticationModel extends BaseModel implements AuthenticationContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Built by AuthenticationModel_Factory, which reads the repository manager, Gson and
     * Application from its providers in this argument order.
     */
    @Inject
    public AuthenticationModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup first, then drops the two references, so a destroyed model no longer
     * refers to the Gson or Application it was given.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 根据客户编号查询进件信息
     */
    @Override
    public Observable<BaseResult<AuthInfoEntity>> getUserOtherInfo(Map<String, String> params) {
        // The service is looked up on every call instead of being stored in a field; the other
        // three methods follow the same pattern.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUserOtherInfo(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * - 上传认证需要的图片
     */
    @Override
    public Observable<BaseResult<Object>> uploadAuthImg(Map<String,String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .uploadAuthImg(HttpParamsUtils.getParameters(map,true));
    }

    /**
     * 提交四项认证信息
     */
    @Override
    public Observable<BaseResult<Object>> authUser(Map<String,String> map) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .authUser(HttpParamsUtils.getParameters(map,true));
    }


    /**
     * 获取头像上传token
     */
    @Override
    public Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String, String> params) {
        return  mRepositoryManager.obtainRetrofitService(UserService.class)
                .getUpToken(HttpParamsUtils.getParameters(params,true));
    }
}
