/*
 * Activity-scoped model behind the city picker. It defines no network calls, so its job is to
 * accept the injected repository manager, Gson and Application, and in onDestroy to run the base
 * teardown before dropping its two references.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.CityPickerContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 选择城市Model
 */
@ActivityScope
public class CityPickerModel extends BaseModel implements CityPickerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public CityPickerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
