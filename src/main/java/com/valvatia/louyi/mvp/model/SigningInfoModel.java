/*
 * Backs a signing-information screen with six network calls: fetching an upload token, registering
 * an uploaded signature image, reading, saving and updating signing info, and deleting all images.
 * Each method converts its string map with HttpParamsUtils.getParameters(params, true) and
 * forwards it to the same-named UserService method. It then returns that Observable without adding
 * threading or error handling. The model keeps no per-request state, so this class itself imposes
 * no order between the calls.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.SigningInfoContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.HeadImgUpTokenEntity;
import com.valvatia.louyi.mvp.model.entity.ImgIdEntity;
import com.valvatia.louyi.mvp.model.entity.SignInfoResEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SigningInfoModel extends BaseModel implements SigningInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injected constructor; the repository manager goes to BaseModel, which exposes it as
     * mRepositoryManager for every request below.
     */
    @Inject
    public SigningInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base teardown runs first, then the Gson and Application references are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Hits the same UserService endpoint as SubscribeInfoModel.getUpToken, with the same flag and
     * the same HeadImgUpTokenEntity payload.
     */
    @Override
    public Observable<BaseResult<HeadImgUpTokenEntity>> getUpToken(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUpToken(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * Returns an ImgIdEntity payload, unlike the save, update and delete calls, whose payload is
     * an untyped Object.
     */
    @Override
    public Observable<BaseResult<ImgIdEntity>> uploadSignImg(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).uploadSignImg(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * The only read call in this model; its result is typed as SignInfoResEntity.
     */
    @Override
    public Observable<BaseResult<SignInfoResEntity>> getSignInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getSignInfo(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * saveSignInfo and updateSignInfo build their parameters identically and differ only in which
     * UserService endpoint receives them.
     */
    @Override
    public Observable<BaseResult<Object>> saveSignInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).saveSignInfo(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> updateSignInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).updateSignInfo(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> deleteAllImg(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).deleteAllImg(HttpParamsUtils.getParameters(params,true));
    }

}
