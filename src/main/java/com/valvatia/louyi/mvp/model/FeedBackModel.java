/*
 * Carries the feedback request to the backend. feedBack takes the presenter's string map, converts
 * it with HttpParamsUtils.getParameters and calls the matching UserService method on a Retrofit
 * service obtained from the repository manager. Gson and the Application are only stored here and
 * then released in onDestroy.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.FeedBackContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

/**
 * 意见反馈Model
 */
@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 意见反馈
     */
    @Override
    public Observable<BaseResult<Object>> feedBack(Map<String, String> params) {
        // No request goes out inside this method; it starts when the returned Observable is
        // subscribed, so scheduling and error handling are left to the subscriber.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .feedBack(HttpParamsUtils.getParameters(params, true));
    }
}
