/*
 * Serves a subscription-info screen with six requests: read, save and update subscription info,
 * add and delete a customer image, and fetch an upload token. Each call turns its string map into
 * request parameters via HttpParamsUtils.getParameters with the flag true. It then obtains
 * UserService from the repository manager and returns that service's Observable unchanged, leaving
 * threading and error handling to the subscriber. Gson and Application are held from injection
 * until onDestroy nulls them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.SubscribeInfoContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SubscribeInfoEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SubscribeInfoModel extends BaseModel implements SubscribeInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injected constructor; the repository manager is passed up to BaseModel, which makes it
     * available as mRepositoryManager.
     */
    @Inject
    public SubscribeInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * After the base teardown, both held references are set to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The only read of subscription data here; its payload is typed as SubscribeInfoEntity, while
     * saveSubInfo and updateSubInfo return an untyped Object.
     */
    @Override
    public Observable<BaseResult<SubscribeInfoEntity>> getSubscribeInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSubscribeInfo(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> saveSubInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).saveSubInfo(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> updateSubInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateSubInfo(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * Returns an ImgIdEntity payload, unlike deleteImg, whose payload is an untyped Object.
     */
    @Override
    public Observable<BaseResult<ImgIdEntity>> addCustomerImg(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addCustomerImg(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> deleteImg(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteImg(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * Shares its endpoint, flag and HeadImgUpTokenEntity payload with SigningInfoModel.getUpToken.
     */
    @Override
    public Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUpToken(HttpParamsUtils.getParameters(params,true));
    }
}
