/*
 * Image picker model that does no data access. Dagger injects the repository manager, Gson and
 * Application within the activity scope, and onDestroy calls BaseModel's teardown and then sets
 * the stored Gson and Application to null so this object no longer refers to them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.mvp.contract.PhotoPickerContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 选择图片Model
 */
@ActivityScope
public class PhotoPickerModel extends BaseModel implements PhotoPickerContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public PhotoPickerModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
