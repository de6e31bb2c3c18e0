/*
 * Fetches customer data grouped by state for its presenter. Both request methods pass their
 * parameter map through HttpParamsUtils.getParameters with the flag true. They then call the
 * UserService method of the same name and return its Observable of a BaseResult-wrapped list
 * unchanged. Gson and the Application are held until onDestroy.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.CustomerInfoByStateContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoByStateEntity;
import com.valvatia.louyi.mvp.model.entity.StateNumEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CustomerInfoByStateModel extends BaseModel implements CustomerInfoByStateContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CustomerInfoByStateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup, then clears the Gson and Application references held since
     * construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Returns a list of StateNumEntity inside a BaseResult; whether the list may be empty or null
     * is decided by the service response.
     */
    @Override
    public Observable<BaseResult<List<StateNumEntity>>> getStateNumList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getStateNumList(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<List<CustomerInfoByStateEntity>>> getCustomerInfoByState(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCustomerInfoByState(HttpParamsUtils.getParameters(params,true));
    }

}
