/*
 * Acts as the network data source for a report screen's presenter. Each of its five request
 * methods converts a caller's string map with HttpParamsUtils.getParameters(params, true) and
 * passes the result to the matching UserService method. That service is obtained from the
 * repository manager at call time. The Observable is returned untouched, so threading,
 * subscription and error handling are left to the caller. The Gson and Application references are
 * held from injection until onDestroy clears them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.ReportContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.AdviserEntity;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.ModifyCustomerEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ReportModel extends BaseModel implements ReportContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Built by injection; the repository manager goes to BaseModel, which exposes it as the
     * inherited mRepositoryManager used by every request method below.
     */
    @Inject
    public ReportModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Runs the base teardown first and then drops both references, so this activity-scoped object
     * holds neither after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The service is looked up on each call instead of being kept in a field; every method in this
     * class follows the same lookup-then-forward pattern.
     */
    @Override
    public Observable<BaseResult<List<AdviserEntity>>> getAdviserList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getAdviserList(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> addCustomer(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addCustomer(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * Same parameter handling as addCustomer, but routed to the separate addCustomerV endpoint;
     * both return an untyped Object payload.
     */
    @Override
    public Observable<BaseResult<Object>> addCustomerV(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).addCustomerV(HttpParamsUtils.getParameters(params,true));
    }

    /**
     * The only read call here besides the adviser list; its payload is typed as
     * ModifyCustomerEntity, which is what modifyCustomer then submits changes for.
     */
    @Override
    public Observable<BaseResult<ModifyCustomerEntity>> getModifyCustomer(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getModifyCustomer(HttpParamsUtils.getParameters(params,true));
    }

    @Override
    public Observable<BaseResult<Object>> modifyCustomer(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).modifyCustomer(HttpParamsUtils.getParameters(params,true));
    }
}
