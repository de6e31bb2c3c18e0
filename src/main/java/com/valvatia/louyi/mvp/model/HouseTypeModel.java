/*
 * Model for the building floor-plan screen with no request methods. The injected constructor hands
 * the repository manager to BaseModel and stores Gson and the Application, and onDestroy clears
 * both after the base cleanup, leaving them null for any later use.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.HouseTypeContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 楼盘户型Model
 */
@ActivityScope
public class HouseTypeModel extends BaseModel implements HouseTypeContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public HouseTypeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
