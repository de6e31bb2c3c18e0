/*
 * Fetches building lists and area lists for a selection screen. Each method forwards a
 * caller-supplied string map to UserService through the repository manager and returns the
 * resulting Observable unchanged. Both methods first pass the map through
 * HttpParamsUtils.getParameters, but they pass different flags.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.SelectLoftContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.AreaEntity;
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
public class SelectLoftModel extends BaseModel implements SelectLoftContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injected constructor; the repository manager is handed to BaseModel, which provides
     * mRepositoryManager to both request methods.
     */
    @Inject
    public SelectLoftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Clears the held references after the base class tears down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<BuildListEntity>> getBuildList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getBuildList(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * Unlike getBuildList, this call passes false as the second argument to getParameters, so its
     * parameters are prepared differently from the building request; keep the flag when editing
     * this call.
     */
    @Override
    public Observable<BaseResult<List<AreaEntity>>> getAreaList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAreaList(HttpParamsUtils.getParameters(params,false));
    }
}
