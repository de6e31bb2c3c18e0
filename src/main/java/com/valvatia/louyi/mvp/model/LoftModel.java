/*
 * Fetches the banner list and building list for the LoftContract presenter through the UserService
 * Retrofit interface that the inherited repository manager supplies. Both calls pass the caller's
 * map through HttpParamsUtils.getParameters with true and return the Observable as is, so nothing
 * is sent before subscription.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.LoftContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BannerEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildListEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoftModel extends BaseModel implements LoftContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public LoftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears Gson and Application after the base cleanup so the model drops these references once
     * its activity scope ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Banners come back as a list inside BaseResult, unlike getBuildList, whose payload is a
     * single BuildListEntity.
     */
    @Override
    public Observable<BaseResult<List<BannerEntity>>> getBannerList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBannerList(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * The two calls are independent; this model neither orders nor combines them, so a caller that
     * wants both must subscribe to each.
     */
    @Override
    public Observable<BaseResult<BuildListEntity>> getBuildList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBuildList(HttpParamsUtils.getParameters(params, true));

    }
}
