/*
 * Loads a customer's details and submits the next-step request for its presenter. Both request
 * methods pass their parameter map through HttpParamsUtils.getParameters with the flag true. They
 * then call the UserService method of the same name and return its Observable unchanged for the
 * caller to subscribe to. Gson and the Application are held until onDestroy.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.CustomerInfoDetailsContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerInfoDetilEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CustomerInfoDetailsModel extends BaseModel implements CustomerInfoDetailsContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CustomerInfoDetailsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup, then clears both references taken at construction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResult<CustomerInfoDetilEntity>> getCustomerInfo(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCustomerInfo(HttpParamsUtils.getParameters(param,true));
    }

    /**
     * The result is typed as BaseResult of Object, so callers read only the wrapper and not a
     * typed payload.
     */
    @Override
    public Observable<BaseResult<Object>> nextStep(Map<String, String> param) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .nextStep(HttpParamsUtils.getParameters(param,true));
    }
}
