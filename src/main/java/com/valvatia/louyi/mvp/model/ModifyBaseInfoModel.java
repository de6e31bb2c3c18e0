/*
 * Sends the three profile edits, for email, user name and nick name, to the server on the
 * presenter's behalf. Each method looks up UserService through the inherited repository manager,
 * converts the caller's map with HttpParamsUtils.getParameters using true for all three, and
 * returns the Observable of an untyped BaseResult. The injected Gson and Application are held
 * until onDestroy clears them.
 */
package com.valvatia.louyi.mvp.model;

import android.app.Application;

import com.valvatia.louyi.common.utils.HttpParamsUtils;
import com.valvatia.louyi.mvp.contract.ModifyBaseInfoContract;
import com.valvatia.louyi.mvp.model.api.service.UserService;
import com.valvatia.louyi.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class ModifyBaseInfoModel extends BaseModel implements ModifyBaseInfoContract.Model {
    private Gson mGson;
    private Application mApplication;

    @Inject
    public ModifyBaseInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.mGson = gson;
        this.mApplication = application;
    }

    /**
     * Retrofit builds the request lazily, so nothing is sent until a caller subscribes to the
     * returned Observable.
     */
    @Override
    public Observable<BaseResult<Object>> modifyUserEmail(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .modifyUserEmail(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * This works exactly like modifyUserEmail; only the UserService method differs.
     */
    @Override
    public Observable<BaseResult<Object>> modifyUserName(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .modifyUserName(HttpParamsUtils.getParameters(params, true));
    }

    @Override
    public Observable<BaseResult<Object>> modifyUserNickName(Map<String, String> params) {
        return mRepositoryManager
                .obtainRetrofitService(UserService.class)
                .modifyUserNickName(HttpParamsUtils.getParameters(params, true));
    }

    /**
     * The superclass teardown runs first, and then the Gson and Application references are
     * released by setting them to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
