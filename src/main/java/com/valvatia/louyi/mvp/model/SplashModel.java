/*
 * Model for the launch screen, supplied to the presenter through SplashModule's provider method.
 * It declares no requests and only keeps the injected Gson and Application beside the repository
 * manager held by BaseModel, then nulls both in onDestroy.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.SplashContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 启动页Model
 */
@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
}
