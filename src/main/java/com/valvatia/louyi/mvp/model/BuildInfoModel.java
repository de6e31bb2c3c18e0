/*
 * Fetches building data for its presenter. Both request methods pass their parameter map through
 * HttpParamsUtils.getParameters with the flag true. They then call the UserService method of the
 * same name from the repository manager and return its Observable unchanged, leaving threading and
 * error handling to the subscriber. Gson and the Application are kept only until onDestroy.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.BuildInfoContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.BuildAllInfoEntity;
import com.valvatia.louyi.mvp.model.entity.BuildDistanceInfoEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BuildInfoModel extends BaseModel implements BuildInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public BuildInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup, then clears the Gson and Application references this model took at
     * construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 根据客户编号查询楼宇信息(包括单元信息)
     */
    @Override
    public Observable<BaseResult<BuildAllInfoEntity>> getBuildInfo(Map<String, String> params) {
        // Building info and distance info go to separate UserService calls but share the same
        // parameter processing step.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBuildInfo(HttpParamsUtils.getParameters(params,true));
    }


    /**
     * 根据地图坐标查询楼宇信息
     */
    @Override
    public Observable<BaseResult<BuildDistanceInfoEntity>> getBuildDistanceInfo(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getBuildDistanceInfo(HttpParamsUtils.getParameters(params,true));
    }
}
