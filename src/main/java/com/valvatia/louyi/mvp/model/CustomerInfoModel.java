/*
 * Looks up customers by name or phone number for its presenter. The map goes through
 * HttpParamsUtils.getParameters with the flag true, and the Observable from UserService is
 * returned unchanged. Gson and the Application are held until onDestroy clears them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.CustomerInfoContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.CustomerBuildInfoEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class CustomerInfoModel extends BaseModel implements CustomerInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CustomerInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base cleanup, then drops the two references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * - 根据客户姓名或手机号查看客户信息
     */
    @Override
    public Observable<BaseResult<CustomerBuildInfoEntity>> getCustomerListByName(Map<String, String> params) {
        // The service is fetched from the repository manager on each call rather than stored.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getCustomerListByName(HttpParamsUtils.getParameters(params,true));
    }
}
