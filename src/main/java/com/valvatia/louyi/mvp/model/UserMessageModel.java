/*
 * Provides the user message list to its presenter through a single request. The request converts
 * the caller's string map with HttpParamsUtils.getParameters(params, true), forwards it to
 * UserService.getUserMessageList and returns the Observable of MessageAllEntity unchanged.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.UserMessageContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.valvatia.louyi.mvp.model.entity.MessageAllEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class UserMessageModel extends BaseModel implements UserMessageContract.Model {
    private Gson mGson;
    private Application mApplication;

    /**
     * Injected constructor; BaseModel keeps the repository manager as mRepositoryManager, which
     * the request method uses to reach UserService.
     */
    @Inject
    public UserMessageModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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

    @Override
    public Observable<BaseResult<MessageAllEntity>> getUserMessageList(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserMessageList(HttpParamsUtils.getParameters(params,true));
    }
}
