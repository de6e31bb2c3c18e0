/*
 * Supplies the customer list to the CustomerContract presenter by forwarding a parameter map to
 * the UserService Retrofit interface, which it obtains through the repository manager inherited
 * from BaseModel.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.CustomerContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 客户Model
 */
@ActivityScope
public class CustomerModel extends BaseModel implements CustomerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CustomerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Base cleanup runs first, then the Gson and Application references are dropped so this
     * activity-scoped model stops holding them after its owner is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }


    /**
     * The caller's map goes through HttpParamsUtils.getParameters with the flag true before
     * reaching the service; Retrofit's RxJava Observable is cold, so no request is sent until
     * something subscribes.
     */
    @Override
    public Observable<BaseResult<List<CustomerEntity>>> getCustomerList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCustomerList(HttpParamsUtils.getParameters(params, true));
    }
}
