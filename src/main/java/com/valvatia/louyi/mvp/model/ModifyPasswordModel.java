/*
 * Sends the password change request. modifyUserPwd runs the presenter's map through
 * HttpParamsUtils.getParameters and calls the UserService method of the same name on the Retrofit
 * service from the repository manager. Gson and the Application are held but not used by that
 * call, and onDestroy nulls them after the base cleanup.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.ModifyPasswordContract;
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
 * 修改密码Model
 */
@ActivityScope
public class ModifyPasswordModel extends BaseModel implements ModifyPasswordContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ModifyPasswordModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
     * 修改密码
     */
    @Override
    public Observable<BaseResult<Object>> modifyUserPwd(Map<String, String> params) {
        // Because the data type is Object, callers learn the outcome only from the result code or
        // from an error emitted by the Observable.
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .modifyUserPwd(HttpParamsUtils.getParameters(params, true));
    }
}
