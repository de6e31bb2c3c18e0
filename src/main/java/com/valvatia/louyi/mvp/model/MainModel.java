/*
 * Provides the main screen's presenter with five read requests: cities by initial, areas,
 * averages, distances and classifications. Each method looks up the UserService Retrofit interface
 * through the repository manager inherited from BaseModel. It runs the caller's map through
 * HttpParamsUtils.getParameters and returns the service's Observable as it is. No scheduling or
 * error handling happens here, so subscribing and threading are up to the caller. The Gson and
 * Application references are kept from construction until onDestroy sets them to null.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.MainContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
import com.valvatia.louyi.mvp.model.entity.AverageEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CityEntity;
import com.valvatia.louyi.mvp.model.entity.ClassifyEntity;
import com.valvatia.louyi.mvp.model.entity.DistanceEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Under this scope annotation, a component with the matching scope hands out one shared instance
 * instead of a new one per injection.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public MainModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * The superclass teardown runs first, then the two held references are dropped; after this
     * call mGson and mApplication are null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The second argument is false here and in getAreaList, while the three lists below pass true,
     * so these two endpoints get their parameters built in a different mode.
     */
    @Override
    public Observable<BaseResult<List<CityEntity>>> getCityListByInitial(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getCityListByInitial(HttpParamsUtils.getParameters(params, false));
    }

    @Override
    public Observable<BaseResult<List<AreaEntity>>> getAreaList(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getAreaList(HttpParamsUtils.getParameters(params, false));
    }

    /**
     * This passes true, like getDistanceList and getClassifyList.
     */
    @Override
    public Observable<BaseResult<List<AverageEntity>>> getAverageList(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getAverageList(HttpParamsUtils.getParameters(params, true));
    }

    @Override
    public Observable<BaseResult<List<DistanceEntity>>> getDistanceList(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getDistanceList(HttpParamsUtils.getParameters(params, true));
    }

    @Override
    public Observable<BaseResult<List<ClassifyEntity>>> getClassifyList(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .getClassifyList(HttpParamsUtils.getParameters(params, true));
    }
}
